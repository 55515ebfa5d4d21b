/*
 * Holds one serializable departure entry with its line, destination, scheduled time and optional
 * real-time, platform and route details. Dates and the transport type are read and written through
 * custom serializers.
 */
package de.torvero.departure.data.entity

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.serializer.DateTimeSerializer
import de.torvero.common.data.serializer.TransportTypeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from serialized input, but lineName, type, destination
 * and departureDate have none and must be present.
 */
@Serializable
data class Departure (
    val canceled: Boolean = false,
    val destinationID: String? = null,
    val lineName: String,
    val shortName: String? = null,
    @Serializable(with = TransportTypeSerializer::class)
    val type: TransportType,
    val destination: String,
    @Serializable(with = DateTimeSerializer::class)
    val departureDate: LocalDateTime,
    @Serializable(with = DateTimeSerializer::class)
    val expectedDepartureDate: LocalDateTime? = null,
    val platform: String? = null,
    val platformName: String? = null,
    val stopName: String? = null,
    val color: String? = null,
    val route: Route? = null,
    val journeyRef: String? = null,
    val accessible: Boolean? = null,
) {
    fun actualDepartureDate(): LocalDateTime {
        // Prefers the expected time, so scheduled 10:00 with expected 10:04 returns 10:04, and a
        // null expected time returns 10:00.
        return this.expectedDepartureDate ?: this.departureDate
    }
}
