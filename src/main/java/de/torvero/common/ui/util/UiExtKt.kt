/*
 * Builds display titles for stations and route locations: the name, or a name derived from
 * coordinates when it is null or blank, followed by the locality in a grey HTML font tag that only
 * shows as colour once the string is parsed as HTML, for example by setHtml.
 */
package de.torvero.common.ui.util

import android.content.res.Resources
import de.torvero.common.R
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.getLocationName
import de.torvero.common.data.util.isCurrentLocation

fun Station.title(): String {
    val stationName = name?.let {
        if (it.isNotBlank()) {
            // Only one trailing character is dropped, so "Hbf. " becomes "Hbf.".
            if (it.last() == ' ' || it.last() == '.') {
                it.dropLast(1)
            } else {
                it
            }
        } else {
            getLocationName(latitude, longitude)
        }
    } ?: getLocationName(latitude, longitude)
    val stationLocality = locality?.let { if (it.isNotBlank()) "<font color='#919bb1'>, $it</font>" else "" } ?: ""

    return "${stationName}${stationLocality}"
}

fun SectionedRoute.Location.title(resources: Resources): String {
    // The current-location label takes precedence over any name and gets no locality suffix.
    return if (isCurrentLocation()) {
        resources.getString(R.string.route_current_location)
    } else {
        val stationName = if (name.isBlank()) getLocationName(coordinate.latitude, coordinate.longitude) else {
            if (name.last() == ' ' || name.last() == '.') {
                name.dropLast(1)
            } else {
                name
            }
        }
        val stationLocality = locality?.let { if (it.isNotBlank()) "<font color='#919bb1'>, $it</font>" else "" } ?: ""

        "${stationName}${stationLocality}"
    }
}
