/*
 * Holds one vehicle reservation as a serializable record, using custom serializers for provider,
 * vehicle type and start time, and derives its end time from the start time and duration.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.data.serializer.RentalDateTimeSerializer
import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import de.torvero.common.vehicle.data.serializer.VehicleTypeSerializer
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * When decoding, vehicleId and startTime may be absent and default to null, while every other
 * property must be present.
 */
@Serializable
data class Reservation(
    @Serializable(with = VehicleProviderSerializer::class)
    val vehicleProvider: VehicleProvider,
    val id: Long,
    val placeId: String,
    val placeName: String,
    val vehicleId: Int? = null,
    val isStation: Boolean,
    @Serializable(with = RentalDateTimeSerializer::class)
    val startTime: LocalDateTime? = null,
    val durationSeconds: Int,
    val latitude: Double,
    val longitude: Double,
    val mapObjectId: String,
    @Serializable(with = VehicleTypeSerializer::class)
    val vehicleType: VehicleType
) {
    /**
     * Null whenever startTime is null; otherwise it is startTime plus durationSeconds, so a 10:00
     * start with 5400 seconds ends at 11:30.
     */
    val endTime: LocalDateTime?
        get() = startTime?.plusSeconds(durationSeconds.toLong())
}
