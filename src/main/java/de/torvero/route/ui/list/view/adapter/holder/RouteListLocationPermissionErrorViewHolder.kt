/*
 * Shows the route list's empty state when location permission is missing. The row is inflated from
 * its own layout, reuses the empty-routes image and text, swaps the message for the GPS-permission
 * string in body style, and shows a settings button that calls the caller's callback.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.route.R
import de.torvero.route.databinding.RouteListPermissionErrorBinding

class RouteListLocationPermissionErrorViewHolder(
    parent: ViewGroup,
    private val binding: RouteListPermissionErrorBinding = RouteListPermissionErrorBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun render(onClick: () -> Unit) {
        binding.emptyView.init(R.drawable.empty_routes, R.string.empty_routes)
        binding.emptyView.missing.apply {
            setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
            setText(R.string.nearby_gps_permission)
        }
        binding.emptyView.openSettings.visibility = View.VISIBLE
        // The listener replaces any earlier one, so a recycled holder only ever fires the latest
        // onClick passed to render.
        binding.emptyView.openSettings.setOnClickListener { onClick.invoke() }
    }
}
