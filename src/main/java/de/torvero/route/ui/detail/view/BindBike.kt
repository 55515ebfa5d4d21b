/*
 * Binds one bike leg row of the route details list. Connector lines and end markers follow the
 * row's position, the lower line takes the style of the following leg, and the leg's last station
 * and arrival time fill the texts. When a route delegate is present, it gets the NavHostFragment
 * first, and the same fragment is then passed to the callback.
 */
package de.torvero.route.ui.detail.view

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListBikeBinding
import java.util.Optional

fun bindBike(
    fragmentManager: FragmentManager,
    binding: RouteDetailsListBikeBinding,
    bikeItem: PartialRoute?,
    itemPosition: RouteDetailsListAdapter.ItemPosition,
    routeDelegate: Optional<RouteDelegate>,
    callback: (NavHostFragment) -> Unit,
    nextPartialRoute: PartialRoute,
) {
    binding.root.setViewBackground(itemPosition)
    // Skipped entirely when no delegate is injected, so the callback then never runs.
    routeDelegate.ifPresent {
        (fragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).also { navHostFragment ->
            it.initRentalBikeInPartialRoute(navHostFragment)
            callback.invoke(navHostFragment)
        }
    }

    binding.apply {
        // First rows hide the top line; Last rows hide the bottom line and white dot and show the
        // finish marker; every other row shows both lines.
        bottomLine.visibility = if (itemPosition != RouteDetailsListAdapter.ItemPosition.Last) VISIBLE else
            GONE

        topLine.visibility = if (itemPosition != RouteDetailsListAdapter.ItemPosition.First) VISIBLE else
            GONE

        finish.visibility = if (itemPosition == RouteDetailsListAdapter.ItemPosition.Last) VISIBLE else
            GONE

        dotWhite.visibility = if (itemPosition == RouteDetailsListAdapter.ItemPosition.Last) GONE else
            VISIBLE
        // The bottom line leads into the next leg, so walking legs get a dashed drawable and all
        // other legs the solid colour of their transport type.
        if (nextPartialRoute.type == TransportType.WALKWAY || nextPartialRoute.type == TransportType.INTERCHANGE_WALKWAY) {
            binding.bottomLine.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_dashes_line_vertical)
        } else {
            binding.bottomLine.setBackgroundColor(
                nextPartialRoute.transportTypeColor()
            )
        }

        // With a null bikeItem the partial route view is left as it was.
        bikeItem?.let {
            binding.partialRouteView.init(
                ContentType.BIKE,
                it.transportTypeColor()
            )
        }
        binding.targetStation.text = bikeItem?.stations?.last()?.name
        binding.arrivalTime.text = binding.root.context.getString(
            R.string.intermodal_approximately, bikeItem?.arrivalDate?.getTimeFormatted()
        )
    }
}
