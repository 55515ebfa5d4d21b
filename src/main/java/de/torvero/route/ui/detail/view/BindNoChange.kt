/*
 * Binds a partial-route row where no change happens, colouring its route view by transport type.
 */
package de.torvero.route.ui.detail.view

import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListNoChangeBinding

fun RouteDetailsListNoChangeBinding.bindNoChange(
    item: PartialRoute
) {
    root.setViewBackground()
    val color = item.transportTypeColor()

    partialRouteView.init(ContentType.NO_CHANGE, color)
    // A null message falls back to the default no-change string resource.
    noChange.text = item.message ?: this.root.resources.getString(R.string.route_details_item_no_change)
}
