/*
 * Fills a route detail header from a Route and keeps a horizontal route bar's edge indicators in
 * sync with its scrolling. Warnings and partial routes go into their own adapters, a duration
 * label is shortened when hours are zero, and departure and arrival times are joined with delay
 * text into one HTML line.
 */
package de.torvero.route.ui.detail.view

import android.view.View
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.ui.util.setHtml
import de.torvero.route.databinding.RouteDetailsListHeaderBinding
import de.torvero.route.ui.list.view.adapter.PartialRouteAdapter
import de.torvero.route.ui.list.view.adapter.WarningsAdapter
import de.torvero.route.ui.util.calculateDelay
import de.torvero.route.ui.util.prepareMinutes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RouteDetailsListHeaderBinding.bindHeader(
    route: Route,
    showWarningDetail: (Warning) -> Unit
) {
    val context = root.context

    val warningsAdapter =
        WarningsAdapter(showWarningDetail, WarningsAdapter.Usage.GLOBAL_WARNINGS_AND_INFOS)
    warningsAdapter.setData(route)
    warningContainer.adapter = warningsAdapter

    val partialRouteAdapter = PartialRouteAdapter()
    partialRouteAdapter.setData(route.partialRoutes)
    routeBarView.adapter = partialRouteAdapter

    // Any "-" is dropped before splitting on ":", so "00:15" keeps only "15" for prepareMinutes,
    // while "01:20" shows route.duration unchanged.
    val durationSplitted = route.duration.replace("-", "").split(":")
    val durationText = if (durationSplitted[0].toInt() == 0) {
        durationSplitted[1].prepareMinutes()
    } else {
        route.duration
    }
    duration.text = durationText

    // No delay for walkways
    val departureDelay: CharSequence = if (route.partialRoutes.isNotEmpty() && route.partialRoutes[0].type == TransportType.WALKWAY)
        "" else {
        context.calculateDelay(route.expectedDepartureDate, route.departureDate)
    }
    // Arrival delay is suppressed only when the whole route is a single walkway leg, not when just
    // the last leg walks.
    val arrivalDelay: CharSequence = if (route.partialRoutes.size == 1 && route.partialRoutes[0].type == TransportType.WALKWAY)
        "" else {
        context.calculateDelay(route.expectedArrivalDate, route.arrivalDate)
    }
    // The two spaces before the dash and the delay strings go through setHtml, not plain text.
    startEndTimes.setHtml("${route.departureDate.getTimeFormatted()}$departureDelay  - ${route.arrivalDate.getTimeFormatted()}$arrivalDelay")

    //Scroll Listener for Route bar, replacing the one of an earlier bind of this row
    routeBarView.clearOnScrollListeners()
    routeBarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The cast requires routeBarView to use a LinearLayoutManager, otherwise scrolling
            // throws ClassCastException.
            val layoutManager = routeBarView.layoutManager as LinearLayoutManager
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()

            // INVISIBLE rather than GONE keeps the indicator's space, so the bar does not shift as
            // it toggles.
            moreItemsLeft.visibility =
                if (firstCompletelyVisibleItemPosition == 0) View.INVISIBLE else View.VISIBLE
            // With no partial routes, size - 1 is -1, matching the -1 (NO_POSITION) returned when
            // nothing is completely visible, so the right indicator stays hidden.
            moreItemsRight.visibility =
                if (lastCompletelyVisibleItemPosition == route.partialRoutes.size - 1) View.INVISIBLE else View.VISIBLE
        }
    })
}
