/*
 * Supplies a blank spacer row for the route list. It has no render method and keeps no binding
 * field, since nothing is bound after inflation.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.route.databinding.RouteListSpaceBinding

class RouteListSpaceViewHolder(
    parent: ViewGroup,
    binding: RouteListSpaceBinding = RouteListSpaceBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root)
