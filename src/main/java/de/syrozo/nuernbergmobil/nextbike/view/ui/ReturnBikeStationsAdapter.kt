/*
 * Shows return bike places as rows with each place's name and passes a tapped place to the click
 * callback. Lists arrive through setData and are diffed with DiffCallback, so only changed rows
 * rebind.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.core.vehicle.data.entity.ReturnBikePlace
import de.syrozo.nuernbergmobil.databinding.ReturnBikeStationItemBinding

class ReturnBikeStationsAdapter(
    private val onItemClick: (ReturnBikePlace) -> Unit
) : ListAdapter<ReturnBikePlace, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * ListAdapter diffs the new list against the current one off the main thread before it updates
     * the rows.
     */
    fun setData(data: List<ReturnBikePlace>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ReturnBikeStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        val binding = (holder as ViewHolder).binding
        binding.textView.text = getItem(position).name
        binding.root.setOnClickListener {
            // The position is read at click time, so a row that moved after binding reports its
            // current item; NO_POSITION, seen while the row is being removed, skips the callback.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(getItem(it)) }
        }
    }

    class ViewHolder(
        val binding: ReturnBikeStationItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<ReturnBikePlace>() {
        override fun areItemsTheSame(
            oldItem: ReturnBikePlace,
            newItem: ReturnBikePlace
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ReturnBikePlace,
            newItem: ReturnBikePlace
        ): Boolean {
            return oldItem.uid == newItem.uid
        }
    }
}
