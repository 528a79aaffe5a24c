/*
 * Binds paged Product items into data-bound grid rows and reports row clicks through the navigate
 * callback. DiffCallback lets the paging adapter work out minimal list changes whenever new
 * PagingData is submitted.
 */
package com.misania.emetwafar.features.productview.product2

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misania.emetwafar.databinding.ItemProduct2Binding
import com.misania.emetwafar.model.Product

class RvProductAdapter2 (private val navigate: (Product) -> Unit) : PagingDataAdapter<Product, RvProductAdapter2.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholder positions, and those rows are left unbound.
        getItem(position)?.let {
            holder.bind(it, position)
            Log.d("test","position $position")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemProduct2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(private val binding: ItemProduct2Binding) : RecyclerView.ViewHolder(binding.root) {
        private var productResponse: Product? = null

        fun bind(productResponse: Product, position: Int) {
            this.productResponse = productResponse
            binding.product = productResponse
            Log.d("test", productResponse.productId)

            // Reads binding.product when the click happens, so a recycled row reports the product
            // it currently shows rather than an earlier one.
            binding.root.setOnClickListener {
                binding.product?.let { it1 -> navigate(it1) }
            }
            // Applies the binding right away instead of on the next frame, so a recycled row never
            // briefly shows the previous product.
            binding.executePendingBindings()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Product>() {
        /**
         * Rows match by productId, so an item whose id is unchanged but whose contents differ is
         * rebound in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.productId == newItem.productId

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
    }
}
