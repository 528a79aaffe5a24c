/*
 * Turns the paging load state into one footer row: a spinner while loading, error text with a
 * retry button on failure, and nothing visible once loading is done. The retry function comes from
 * the caller, and each holder wires it to its button once, when created.
 */
package com.misania.emetwafar.features.productview.product2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.misania.emetwafar.databinding.NetworkStateItemBinding

/**
 * Footer of the paged product list: a spinner while the next page loads, the error text and a
 * retry button when it failed.
 */
class LoadingStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadingStateAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(NetworkStateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), retry)
    }

    class ViewHolder(private val binding: NetworkStateItemBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.retryBtn.setOnClickListener { retry() }
        }

        /**
         * The error text is replaced only on Error; in other states it keeps its old value but is
         * hidden below.
         */
        fun bind(loadState: LoadState) {
            if (loadState is LoadState.Error) {
                binding.errorMsgItem.text = loadState.error.localizedMessage
            }
            // All three visibilities are set on each bind, so a rebound footer never shows both
            // the spinner and the retry button.
            binding.progressBarItem.isVisible = loadState is LoadState.Loading
            binding.retryBtn.isVisible = loadState is LoadState.Error
            binding.errorMsgItem.isVisible = loadState is LoadState.Error
        }
    }
}
