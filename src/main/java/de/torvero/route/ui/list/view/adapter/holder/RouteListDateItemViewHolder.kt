/*
 * Row holder that shows a date heading, given as a ready-made string, in the route list.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torvero.route.databinding.RouteListDateItemBinding

class RouteListDateItemViewHolder(
    parent: ViewGroup,
    private val binding: RouteListDateItemBinding = RouteListDateItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun render(value: String) {
        binding.date.text = value
    }
}
