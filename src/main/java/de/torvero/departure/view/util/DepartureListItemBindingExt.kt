/*
 * Fills a departure list row from a Departure with its line badge, destination, platform,
 * accessibility icon, departure time text and a notice about cancelled stops. renderItem gets the
 * time text from calculateDepartureTime, which compares the departure with the supplied current
 * time in whole minutes. That text is then reused in the row's spoken content description, so the
 * date view must be filled before the description is built.
 */
package de.torvero.departure.view.util

import android.content.Context
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.data.util.stringId
import de.torvero.common.ui.util.fontColor
import de.torvero.departure.R
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.databinding.DepartureListItemBinding

import java.time.Duration
import java.time.LocalDateTime

import kotlin.math.abs

fun DepartureListItemBinding.renderItem(
    accessibilityIcon: Int? = null,
    departure: Departure,
    dateTimeTz: LocalDateTime,
    context: Context,
    isDetails: Boolean = false
) {
    this.lineName.text = departure.shortName ?: ""
    lineName.setTextColor(departure.type.fontColor())
    this.title.text = departure.destination
    // The icon resource is only replaced when one is given; the visibility rule below also
    // requires the departure to be flagged accessible.
    accessibilityIcon?.let {
        this.accessibility.setImageResource(accessibilityIcon)
    }
    this.accessibility.visibility =
        if (accessibilityIcon != null && departure.accessible == true)
            View.VISIBLE else View.GONE
    this.platform.text = departure.platformName ?: ""
    this.platform.visibility =
        if (!departure.platformName.isNullOrEmpty()) View.VISIBLE else View.GONE

    DrawableCompat.setTint(lineName.background, departure.transportTypeColor())
    // Detail rows show a refresh control in place of the navigation arrow.
    arrow.visibility = if (isDetails) View.GONE else View.VISIBLE
    refresh.visibility = if (isDetails) View.VISIBLE else View.GONE

    // A missing expected departure date marks the time as not actual, which wraps it in
    // parentheses.
    date.text = calculateDepartureTime(
        departure.expectedDepartureDate != null,
        departure.actualDepartureDate(),
        dateTimeTz,
        context
    )
    root.contentDescription =
        "Abfahrt ${root.resources.getString(departure.type.stringId())} ${departure.shortName ?: ""} Richtung ${departure.destination} ${date.text}"

    // Only the stops of the first partial route are checked; a missing route gives an empty list,
    // which hides the notice.
    val cancelledStations = departure.route?.partialRoutes?.firstOrNull()?.stations?.filter { it.canceled == true } ?: emptyList()
    when {
        cancelledStations.isEmpty() -> {
            cancelledTV.visibility = View.GONE
        }
        cancelledStations.size == 1 -> {
            cancelledTV.visibility = View.VISIBLE
            val stationName = cancelledStations.firstOrNull()
            cancelledTV.text = context.getString(R.string.departure_single_station_cancelled, stationName?.name)
        }
        else -> {
            cancelledTV.visibility = View.VISIBLE
            cancelledTV.text = context.getString(R.string.departure_multiple_stations_cancelled)
        }
    }
}

fun calculateDepartureTime(
    isActualDate: Boolean,
    departureDate: LocalDateTime,
    now: LocalDateTime,
    context: Context
): String {
    // Minutes are truncated toward zero, so anything under a minute either side gives 0. For
    // example, with now at 10:00, a departure at 10:25:40 gives 25 ("25 min"), one at 10:00:40
    // gives 0 (now text), and one at 09:58 gives -2 (before text with 2).
    val diff = Duration.between(now, departureDate).toMinutes().toInt()
    // Outside the relative window (more than an hour away) the absolute time is shown
    var departure = departureDate.getTimeFormatted()
    if (diff >= -60) {
        if (diff <= -1) {
            departure = context.getString(R.string.before, abs(diff).toString())
        } else if (diff < 1 && diff > -1) {
            departure = context.getString(R.string.now_button)
        } else if (diff <= 60) {
            departure = "$diff min"
        }
    }

    if (!isActualDate) {
        departure = "($departure)"
    }

    return departure
}
