/*
 * Serializable pairing of an id with a VehicleType and a VehicleProvider, each read and written by
 * the serializer named on its property.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import de.torvero.common.vehicle.data.serializer.VehicleTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VehicleTypeResponse(
    @Serializable(with = VehicleTypeSerializer::class)
    val type: VehicleType,
    val id: String,
    @Serializable(with = VehicleProviderSerializer::class)
    val provider: VehicleProvider
)
