/*
 * Row holder that plays a raw-resource animation in the route list. The binding is inflated
 * without attaching to the parent, because RecyclerView adds the row view itself.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torvero.route.databinding.RouteListAnimationBinding
import de.torvero.route.ui.util.animate

class RouteListAnimationItemViewHolder(
    parent: ViewGroup,
    private val binding: RouteListAnimationBinding = RouteListAnimationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Hands the raw resource id to the animate helper on loadingAnimation.
     */
    fun render(animationRawRes: Int) {
        binding.loadingAnimation.animate(animationRawRes)
    }
}
