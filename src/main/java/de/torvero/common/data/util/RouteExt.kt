/*
 * Route checks; a missing bike item or departure date, or a null route, gives false.
 */
package de.torvero.common.data.util

import de.torvero.common.data.entity.Route

import java.time.LocalDateTime

fun Route.isEnoughReservationTimeForTrip(): Boolean =
    this.bikeItem?.let {
        (it.departureDate?.compareTo(LocalDateTime.now().plusMinutes(30)) ?: 1) <= 0
    } ?: false

fun Route?.isBookmark(): Boolean =
    this?.isBookmarked ?: false
