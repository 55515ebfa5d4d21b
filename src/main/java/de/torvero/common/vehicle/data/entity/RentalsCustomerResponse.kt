/*
 * Serializable response that holds a customer's rentals in two lists, current and ended.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RentalsCustomerResponse(
    val currentRentals: List<Rental>,
    val endedRentals: List<Rental>
)
