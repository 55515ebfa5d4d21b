@file:JvmName("MapObjectKt")

package de.torvero.common.map.data.entity

import android.content.res.Resources
import de.torvero.common.R

/**
 * New MapObject subtypes must add a branch here.
 */
fun MapObject.name(): String = when (this) {
    is MapObject.Marker -> name
}

fun String.formatMarkerName(resources: Resources): String {
    // Keeps only the digits, falling back to the original text when there are none
    fun String.toNumbers(): String {
        val numbers = this.filter { it.isDigit() }
        return if (numbers.isBlank()) this else numbers
    }

    // For example, "NB-12 34" becomes "1234", which fills the bike number placeholder.
    val formattedName = toNumbers()
    return resources.getString(R.string.rental_detail_bike_number_placeholder, formattedName)
}
