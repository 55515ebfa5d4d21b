/*
 * Binds one date string into a list row inflated from the date-with-info layout. Render only sets
 * the date text, so other views in the row keep whatever they already show.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.route.databinding.RouteListDateWithInfoItemBinding

class RouteListMissedDateItemViewHolder(
    parent: ViewGroup,
    private val binding: RouteListDateWithInfoItemBinding = RouteListDateWithInfoItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun render(value: String) {
        binding.date.text = value
    }
}
