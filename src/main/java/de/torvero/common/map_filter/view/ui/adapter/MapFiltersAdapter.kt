/*
 * Shows map filters in a RecyclerView under one header row. setData prepends the header and hands
 * the list to ListAdapter's diffing. Layout ids double as view types to pick a binding. Only
 * filter rows are bound, and a tap on a row passes its triple to onApplyClick.
 */
package de.torvero.common.map_filter.view.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.R
import de.torvero.common.databinding.MapFiltersHeaderItemBinding
import de.torvero.common.databinding.MapFiltersItemBinding
import de.torvero.common.map_filter.data.entity.MapFilter

class MapFiltersAdapter(
    val onApplyClick: ((Triple<MapFilter, Boolean, Bitmap?>) -> Unit),
) : ListAdapter<MapFiltersAdapter.ViewModel, MapFiltersAdapter.ViewHolder<ViewBinding>>(DiffCallback()) {

    /**
     * The header always sits at position 0, so a filter row's adapter position is its index in
     * data plus one. An empty list still shows the header.
     */
    fun setData(data: List<Triple<MapFilter, Boolean, Bitmap?>>) {
        val list = listOf(ViewModel.Header) + data.map { item -> ViewModel.Item(item) }
        submitList(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ViewBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the filter row layout gets the header binding.
        val binding = if (viewType == R.layout.map_filters_item)
            MapFiltersItemBinding.inflate(layoutInflater, parent, false)
        else MapFiltersHeaderItemBinding.inflate(layoutInflater, parent, false)
        // The cast is needed because ViewHolder is generic in its binding. onBindViewHolder casts
        // back to MapFiltersItemBinding only for Item rows.
        return ViewHolder(binding) as ViewHolder<ViewBinding>
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        when (val viewModel = getItem(position)) {
            is ViewModel.Item -> bindItem(holder.binding as MapFiltersItemBinding, viewModel.data)
            else -> Unit
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Item -> R.layout.map_filters_item
            is ViewModel.Header -> R.layout.map_filters_header_item
        }
    }

    private fun bindItem(binding: MapFiltersItemBinding, data: Triple<MapFilter, Boolean, Bitmap?>) {
        binding.toggleCheckBox.text = data.first.name
        binding.toggleCheckBox.isChecked = data.second
        // The callback gets the triple captured at this bind, so its flag is the state shown when
        // the row was last bound.
        binding.root.setOnClickListener {
            onApplyClick(data)
        }
        data.third?.let { icon ->
            binding.icon.setImageBitmap(icon)
            binding.icon.visibility = View.VISIBLE
            // Returning here skips the GONE below. Both branches set visibility because a recycled
            // row may still show an earlier icon.
            return
        }
        binding.icon.visibility = View.GONE
    }

    sealed class ViewModel {
        data object Header : ViewModel()
        data class Item(val data: Triple<MapFilter, Boolean, Bitmap?>) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
                // Filter rows are matched by filter name. The header, a data object, matches only
                // itself.
                oldItem.data.first.name == newItem.data.first.name
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // This compares the whole triple, so a changed flag or icon makes DiffUtil rebind the
            // row.
            return oldItem == newItem
        }
    }

    inner class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
