/*
 * Fills the route-details rows for one journey leg: a top row with the first station, departure
 * and line, a switch row that expands or collapses the intermediate stations, one row per
 * intermediate station, and a bottom row with the last station and arrival. Each bind function
 * writes straight into its view binding and sets the row background from the item position.
 * Connector lines use the leg's transport colour, or a dashed drawable when the neighbouring leg
 * is a walkway or interchange walkway. The switch row changes the caller's showStations list and
 * then calls setData, so the rows are rebuilt.
 */
package de.torvero.route.ui.detail.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.ui.util.fontColor
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.title
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.common.util.toggleStrikethrough
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListItemBottomBinding
import de.torvero.route.databinding.RouteDetailsListItemStationBinding
import de.torvero.route.databinding.RouteDetailsListItemStationsSwitchBinding
import de.torvero.route.databinding.RouteDetailsListItemTopBinding
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.util.calculateDelay
import de.torvero.route.ui.util.getDisplayName
import kotlin.math.roundToInt

fun bindTop(
    binding: RouteDetailsListItemTopBinding,
    item: PartialRoute,
    itemPosition: RouteDetailsListAdapter.ItemPosition,
    previousPartialRoute: PartialRoute,
) {

    binding.root.setViewBackground(itemPosition)

    val context = binding.root.context
    val resources = binding.root.resources

    // firstOrNull lets a leg with no stations bind an empty origin and no times instead of
    // throwing.
    val station = item.stations.firstOrNull()

    binding.origin.setHtml(station?.let { it.title() } ?: "")
    binding.departureTime.text = station?.date?.let { it.getTimeFormatted() }
    // When the scheduled date is null, departureDelay's text is not touched at all.
    station?.date?.let { binding.departureDelay.text = context.calculateDelay(station.expectedDate, it) }

    binding.lineDestination.apply {
        val lineName = item.lineName
        val lineDestination = item.lineDirection
        // The text is written only when both line name and direction exist; if either is missing,
        // the view is GONE and keeps its old text.
        if (lineName != null && lineDestination != null) {
            binding.lineDestination.text =
                resources.getString(R.string.route_details_item_destination, lineName, lineDestination)
        }
        visibility = if (lineName != null && lineDestination != null) View.VISIBLE else View.GONE
    }

    binding.partialRouteView.init(
        contentType = ContentType.Text,
        rectangleColor = item.transportTypeColor(),
        text = item.getDisplayName(),
        textColor = item.type.fontColor()
    )

    // top vertical line
    if (itemPosition == RouteDetailsListAdapter.ItemPosition.First) {
        binding.topLine.visibility = View.GONE
    } else {
        binding.topLine.visibility = View.VISIBLE
        // The line above comes from the previous leg: a walk into this leg is drawn dashed, any
        // other leg solid in this leg's colour.
        if (previousPartialRoute.type != TransportType.WALKWAY && previousPartialRoute.type != TransportType.INTERCHANGE_WALKWAY) {
            binding.topLine.setBackgroundColor(item.transportTypeColor())
        } else {
            binding.topLine.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_dashes_line_vertical)
        }
    }

    binding.verticalTopLine.setBackgroundColor(item.transportTypeColor())
    binding.horizontalTopLine.setBackgroundColor(item.transportTypeColor())
    binding.bottomLine.setBackgroundColor(item.transportTypeColor())

    // cancelled
    val cancelled = station?.canceled ?: false
    binding.cancelledTv.isVisible = cancelled
    // isInvisible keeps the time's layout space, so hiding it for a cancelled departure does not
    // shift the row.
    binding.departureTime.isInvisible = cancelled
    binding.origin.toggleStrikethrough(cancelled)
    binding.lineDestination.toggleStrikethrough(cancelled, R.drawable.ic_line_destination)

    // platform
    binding.platform.apply {
        // The platform text is set even when the departure is cancelled, but it is shown only when
        // there is a platform and the departure is not cancelled.
        isVisible = if (station != null && station.platform != null) {
            text = station.platform
            !cancelled
        } else {
            false
        }
    }
}

fun bindStationSwitch(
    binding: RouteDetailsListItemStationsSwitchBinding,
    item: RouteDetailsListAdapter.ViewModel.StationSwitch,
    showStations: MutableList<PartialRoute>,
    setData: (RouteDetailsUiState) -> Unit,
) {

    binding.root.setViewBackground()

    val partialRoute = item.partialRoute
    // For stations A, B, C, D, E this keeps B, C, D, a count of 3; a leg with two or fewer
    // stations gives an empty list and no chevron.
    val stationsWithoutOriginAndArrive = partialRoute.stations
        .drop(1) // without origin
        .dropLast(1) // without arrive

    // The count picks the plural form and is also the first format argument; the duration is
    // rounded, so 12.6 becomes 13.
    binding.stationSwitchText.text = binding.root.resources.getQuantityString(
        R.plurals.route_details_item_stations,
        stationsWithoutOriginAndArrive.size,
        stationsWithoutOriginAndArrive.size,
        partialRoute.duration.roundToInt()
    )
    binding.line.setBackgroundColor(partialRoute.transportTypeColor())
    binding.chevron.isVisible = stationsWithoutOriginAndArrive.isNotEmpty()
    binding.stationSwitchLayout.setOnClickListener {
        // True when the leg is in showStations before this click; the leg is then removed and the
        // chevron points down, otherwise it is added and points up.
        val isCollapsed = showStations.contains(partialRoute)
        if (isCollapsed) {
            showStations.remove(partialRoute)
            binding.chevron.setImageResource(R.drawable.ic_chevron_down)
        } else {
            showStations.add(partialRoute)
            binding.chevron.setImageResource(R.drawable.ic_chevron_up)
        }
        // cancelled stations
        binding.cancelledTv.updateCancelledTvVisibility(isCollapsed, stationsWithoutOriginAndArrive)

        // Passing the item's state back lets the adapter rebuild the rows from the changed
        // showStations.
        setData(item.state)
    }

    // cancelled stations
    binding.cancelledTv.updateCancelledTvVisibility(
        isCollapsed = !showStations.contains(partialRoute),
        stationsWithoutOriginAndArrive
    )
}

/**
 * The notice shows only when the value passed as isCollapsed is true and at least one station is
 * cancelled; a null canceled counts as not cancelled.
 */
fun TextView.updateCancelledTvVisibility(isCollapsed: Boolean, stations: List<Station>) {
    val cancelledStations = stations.filter { it.canceled == true }
    visibility = if (isCollapsed && cancelledStations.isNotEmpty()) View.VISIBLE else View.GONE
    // One cancelled station gives the message naming it; zero or several give the general message,
    // which is also set while hidden.
    text = if (cancelledStations.size == 1) {
        context.getString(
            R.string.route_details_single_station_cancelled,
            cancelledStations.firstOrNull()?.name
        )
    } else {
        context.getString(R.string.route_details_multiple_stations_cancelled)
    }
}

fun bindStation(
    binding: RouteDetailsListItemStationBinding,
    item: Station,
    color: Int,
) {

    binding.root.setViewBackground()

    binding.line.setBackgroundColor(color)
    // SRC_ATOP keeps the dot drawable's shape and paints its pixels in the given colour.
    binding.dot.background.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
    binding.name.setHtml(item.title())
    binding.time.text = item.date?.let { it.getTimeFormatted() }

    // cancelled
    val cancelled = item.canceled ?: false
    // The cancelled label replaces the time, which stays INVISIBLE so the layout does not move.
    binding.cancelledTv.isVisible = cancelled
    binding.time.isInvisible = cancelled
    binding.name.toggleStrikethrough(cancelled)
}

fun bindBottom(
    binding: RouteDetailsListItemBottomBinding,
    item: PartialRoute,
    itemPosition: RouteDetailsListAdapter.ItemPosition,
    nextPartialRoute: PartialRoute,
) {

    binding.root.setViewBackground(itemPosition)

    val context = binding.root.context
    // last() needs at least one station; it throws NoSuchElementException on an empty list.
    val station = item.stations.last()

    binding.destination.setHtml(station.title())

    val cancelled = station.canceled ?: false
    binding.cancelledTv.isVisible = cancelled
    binding.arrivalTime.isInvisible = cancelled
    binding.destination.toggleStrikethrough(cancelled)
    binding.arrivalTime.text = station.date?.let { it.getTimeFormatted() }
    station.date?.let { date ->
        binding.arrivalDelay.text = context.calculateDelay(station.expectedDate, date)
    }

    // top vertical line
    binding.topLine.setBackgroundColor(item.transportTypeColor())

    // platform
    binding.platform.apply {
        // If the platform is null, the run branch hides the view and leaves its old text.
        station.platform?.let {
            isVisible = true
            text = it
        } ?: run {
            isVisible = false
        }
    }

    // bottom vertical line
    binding.bottomLine.isVisible = itemPosition != RouteDetailsListAdapter.ItemPosition.Last
    // Only the final leg shows the finish marker; every other bottom row keeps the outgoing line
    // and white dot.
    binding.dotWhite.isVisible = itemPosition != RouteDetailsListAdapter.ItemPosition.Last
    binding.finish.isVisible = itemPosition == RouteDetailsListAdapter.ItemPosition.Last
    // The line below takes its style from the next leg, dashed for walks, which mirrors how
    // bindTop checks the previous leg; it is styled even when the Last position hides it.
    if (nextPartialRoute.type != TransportType.WALKWAY && nextPartialRoute.type != TransportType.INTERCHANGE_WALKWAY) {
        binding.bottomLine.setBackgroundColor(nextPartialRoute.transportTypeColor())
    } else {
        binding.bottomLine.background =
            ContextCompat.getDrawable(binding.root.context, R.drawable.bg_dashes_line_vertical)
    }

    // The dot is tinted with this leg's colour, while the line below may carry the next leg's
    // colour.
    binding.dot.background.setColorFilter(PorterDuffColorFilter(item.transportTypeColor(), PorterDuff.Mode.SRC_ATOP))
}
