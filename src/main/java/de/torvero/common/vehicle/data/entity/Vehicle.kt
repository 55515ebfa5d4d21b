/*
 * Serializable vehicle record combining provider, identifier, optional code, vehicle type and
 * optional battery; provider and type use dedicated custom serializers.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.map.data.entity.VehicleBattery
import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import de.torvero.common.vehicle.data.serializer.VehicleTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Vehicle(
    @Serializable(with = VehicleProviderSerializer::class)
    val provider: VehicleProvider,
    val id: String,
    val code: String? = null,
    @Serializable(with = VehicleTypeSerializer::class)
    val type: VehicleType,
    val battery: VehicleBattery? = null
)
