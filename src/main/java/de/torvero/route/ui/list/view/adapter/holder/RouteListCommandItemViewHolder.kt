/*
 * Row holder for a clickable text command in the route list. The root view itself carries both the
 * label and the click handler.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torvero.route.databinding.RouteListCommandItemBinding

class RouteListCommandItemViewHolder(
    parent: ViewGroup,
    private val binding: RouteListCommandItemBinding = RouteListCommandItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the previous listener, so a recycled holder does not keep an earlier
     * row's callback.
     */
    fun render(resId: Int, onClick: () -> Unit) {
        binding.root.text = binding.root.context.getString(resId)
        binding.root.setOnClickListener { onClick.invoke() }
    }
}
