/*
 * Shows City rows in a RecyclerView, lets the user toggle rows in and out of a multi-selection,
 * and narrows the shown rows by a case-insensitive name search. setData has to run first, because
 * it stores the full list that the filter searches, while submitList only changes what is shown.
 * The selection is kept apart from the shown list and checked at bind time, so it survives
 * filtering.
 */
package com.misania.emetwafar.features.productview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.misania.emetwafar.databinding.ItemLocationBinding
import com.misania.emetwafar.model.City
import java.util.Locale

class SearchFilterAdapter : ListAdapter<City, SearchFilterAdapter.ViewHolder>(diffUtil),
    Filterable {

    /**
     * Called after each toggle with the selectedItems list itself, in the order the items were
     * picked.
     */
    var onItemSelectedListener : ((List<City>) -> Unit)? = null

    companion object {
        /**
         * Both checks compare only by name, so two cities with the same name count as one item,
         * and a change in other fields will not rebind the row.
         */
        val diffUtil = object : DiffUtil.ItemCallback<City>() {
            override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    /**
     * Holds the full unfiltered list, and every search runs against it rather than against the
     * rows currently shown.
     */
    private var originList = ArrayList<City>()
    private var selectedPosition = RecyclerView.NO_POSITION
    private val selectedItems = mutableListOf<City>()

    inner class ViewHolder(val binding: ItemLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: City, isSelected: Boolean) {

            binding.city.text = item.name
            binding.root.setBackgroundColor(
                if (isSelected) Color.LTGRAY
                else Color.WHITE
            )
            // A click toggles the city in the selection, tells the listener, then rebinds only
            // this row so its background flips between light gray and white.
            binding.root.setOnClickListener {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }
                onItemSelectedListener?.invoke(selectedItems)
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = getItem(position)
        // Selection is looked up on each bind rather than stored by position, so it stays correct
        // when filtering moves rows.
        val isSelected = selectedItems.contains(city)
        holder.bind(city, isSelected)
    }

    fun setData(list: ArrayList<City>) {
        originList = list
        submitList(list)
    }

    private val searchFilter: Filter = object : Filter() {
        override fun performFiltering(input: CharSequence): FilterResults {
            val list: List<City>

            // An empty query shows everything; otherwise "par" matches "Paris", since both sides
            // are lowercased with Locale.ROOT.
            if (input.isEmpty()) {
                list = originList
            } else {
                list = originList.filter {
                    it.name.lowercase(Locale.ROOT).contains(input.toString().lowercase(Locale.ROOT))
                }
            }
            return FilterResults().apply {
                this.values = list
            }
        }

        override fun publishResults(input: CharSequence, results: FilterResults) {
            // Runs on the main thread after filtering, and DiffUtil updates only the rows that
            // changed.
            submitList(results.values as ArrayList<City>)
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }
}
