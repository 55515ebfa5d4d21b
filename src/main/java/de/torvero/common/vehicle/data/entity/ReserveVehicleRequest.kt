/*
 * Serializable request pairing a required station id and long-term flag with a vehicle type and
 * provider that may each be null.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import de.torvero.common.vehicle.data.serializer.VehicleTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ReserveVehicleRequest(
    @Serializable(VehicleTypeSerializer::class)
    val vehicleType: VehicleType?,
    @Serializable(VehicleProviderSerializer::class)
    val vehicleProvider: VehicleProvider?,
    val stationId: String,
    val longTermReservation: Boolean,
)
