package de.torvero.route.ui.detail.view

import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.Route
import java.time.LocalDateTime

/**
 * Compares only the first station's hour and minute; two routes without stations count as equal.
 */
private fun PartialRoute.hasEqualId(other: PartialRoute): Boolean {
    return stations.firstOrNull()?.date.hasEqualHoursMinutes(other.stations.firstOrNull()?.date)
}

private fun Route.hasEqualId(other: Route): Boolean {
    return departureDate == other.departureDate
}

/**
 * Two nulls match, as do dates on different days with the same time.
 */
private fun LocalDateTime?.hasEqualHoursMinutes(other: LocalDateTime?) : Boolean {
    return this?.hour == other?.hour && this?.minute == other?.minute
}
