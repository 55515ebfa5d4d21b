/*
 * Resolve a tint color: a non-empty color string is parsed, otherwise the color for the transport
 * type, or a filter's first type, is used.
 */
package de.torvero.departure.view.util

import android.graphics.Color

import de.torvero.common.ui.util.color
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.Filter

fun Departure.transportTypeColor(): Int {
    return if (color.isNullOrEmpty()) color(this.type) else Color.parseColor(color)
}

fun Filter.transportTypeColor(): Int {
    return if (color.isNullOrEmpty() && types.isNotEmpty()) color(types.first()) else Color.parseColor(color)
}
