package de.torvero.common.data.entity

import android.os.Parcelable
import de.torvero.common.data.serializer.DateTimeSerializer
import de.torvero.common.data.serializer.TransportTypeSerializer
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One leg of a route: a ride, a walk, a wait or a rental bike, with the stations it passes and,
 * for the map, its encoded path.
 */
@Parcelize
@Serializable
data class PartialRoute(
    @Serializable(with = TransportTypeSerializer::class)
    val type: TransportType = TransportType.UNKNOWN,
    val clazz: String? = null,
    val shortName: String? = null,
    val typeName: String? = null,
    val lineName: String? = null,
    val lineDirection: String? = null,
    val stations: List<Station> = emptyList(),
    @Serializable(DateTimeSerializer::class)
    val departureDate: LocalDateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val expectedDepartureDate: LocalDateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val arrivalDate: LocalDateTime? = null,
    @Serializable(DateTimeSerializer::class)
    val expectedArrivalDate: LocalDateTime? = null,
    val duration: Float = 0f,
    val waitingDuration: Float? = null,
    val walkDuration: Float? = null,
    val distanceInMeter: Float? = null,
    val transferTime: Float? = null,
    val possibleMissedConnection: Boolean? = null,
    val walkingTypes: List<WalkingType>? = null,
    val encodedPath: String? = null,
    val message: String? = null,
    val warningsNew: List<Warning>? = null,
    val infosNew: List<Warning>? = null,
) : Parcelable {

    enum class WalkingType {
        ELEVATOR_UP,
        ELEVATOR_DOWN,
        ESCALATOR_UP,
        ESCALATOR_DOWN,
        STAIRS_UP,
        STAIRS_DOWN
    }
}

/**
 * Null when stations is empty or the first id is null. "x:7" gives "7".
 */
fun PartialRoute.bikeNumber(): String? {
    // The bike number is the last ':'-separated part of the first station's id
    return this.stations.firstOrNull()?.id?.split(":")?.lastOrNull()
}

/**
 * The map object id of a rental leg: the id of its first station, null when it has none.
 */
val PartialRoute.stationId: String?
    get() = stations.firstOrNull()?.id
