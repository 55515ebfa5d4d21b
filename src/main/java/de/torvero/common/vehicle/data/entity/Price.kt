/*
 * Serializable pairing of an integer tariff version with a PriceByVehicleType value.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val tariffVersion: Int,
    val priceByVehicleType: PriceByVehicleType
)
