/*
 * Serializable snapshot of current rentals and reservations, both defaulting to empty lists, plus
 * free minutes and price infos.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Aggregation(
    var currentRentals: List<Rental> = mutableListOf(),
    var currentReservations: List<Reservation> = mutableListOf(),
    val freeMinutes: FreeMinutes,
    val priceInfos: PriceInfos,
)
