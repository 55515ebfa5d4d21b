/*
 * Lists transport modes as checkable rows through ListAdapter, which diffs each newly submitted
 * list against the previous one. setData turns (transportation, checked) pairs into ViewModel rows
 * in the given order. A click reports only the transportation to onClick. The checked state drawn
 * on screen comes from the next list passed to setData.
 */
package de.torvero.route.ui.setting.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.databinding.ItemSelectTransportationBinding
import de.torvero.route.ui.setting.view.util.titleRes

class TransportationAdapter(
    private val onClick: (RouteSettings.Transportation) -> Unit
) : ListAdapter<TransportationAdapter.ViewModel, TransportationAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSelectTransportationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            getItem(position).also { item ->
                transportationName.setText(item.transportation.titleRes())
                transportationName.isChecked = item.isChecked
                // Set on every bind so a recycled view reports the item it now shows rather than
                // one it showed earlier.
                transportationName.setOnClickListener {
                    onClick(item.transportation)
                }
            }
        }
    }

    fun setData(list: List<Pair<RouteSettings.Transportation, Boolean>>) {
        submitList(list.map { ViewModel(it.first, it.second) })
    }

    inner class ViewHolder(val binding: ItemSelectTransportationBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is the transportation alone, so a flipped flag counts as a change to that row,
         * not as a removal and an insert.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem.transportation == newItem.transportation

        /**
         * Data class equality compares both fields, so once identity matches, only a changed
         * isChecked triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
    }

    data class ViewModel(val transportation: RouteSettings.Transportation, val isChecked: Boolean)
}
