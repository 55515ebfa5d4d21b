/*
 * Shows the route list's empty state when the location setting blocks nearby routes. It mirrors
 * the permission-error holder with its own layout: empty-routes image and text, the GPS-setting
 * message in body style, and a visible settings button forwarding to the callback.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.route.R
import de.torvero.route.databinding.RouteListLocationErrorBinding

class RouteListLocationSettingErrorViewHolder(
    parent: ViewGroup,
    private val binding: RouteListLocationErrorBinding = RouteListLocationErrorBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun render(onClick: () -> Unit) {
        binding.emptyView.init(R.drawable.empty_routes, R.string.empty_routes)
        binding.emptyView.missing.apply {
            setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
            setText(R.string.nearby_gps_setting)
        }
        // Visibility is set on every render because the button is shown only through this call.
        binding.emptyView.openSettings.visibility = View.VISIBLE
        binding.emptyView.openSettings.setOnClickListener { onClick.invoke() }
    }
}
