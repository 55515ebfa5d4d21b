/*
 * Row holder that shows a route-list error as a localized message and offers a retry button.
 * render resolves the message from the view's resources and rebinds the retry handler on every
 * call, so a recycled row always calls the current onClick.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.route.databinding.RouteListErrorBinding

class RouteListErrorItemViewHolder(
    parent: ViewGroup,
    private val binding: RouteListErrorBinding = RouteListErrorBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun render(error: Throwable, onClick: () -> Unit) {
        binding.routeErrorMessage.text =
            error.toLocalizedMessage(binding.root.resources)
        binding.btnRetry.setOnClickListener { onClick.invoke() }
    }
}
