/*
 * Models a route request as a serializable tree: optional origin, via and destination locations, a
 * departure or arrival time, a modal type, user settings, and free minutes that default to zero.
 * The nested Location, Coordinate and Date classes are serialized along with it, and the date's
 * LocalDateTime uses DateTimeSerializer. Location's companion builds an entry for the device's
 * current position.
 */
package de.torvero.common.data.entity

import de.torvero.common.data.serializer.DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class SectionedRoute(
    val id: Int? = null,
    val modalType: ModalType? = null,
    val date: Date? = null,
    val userSettings: RouteSettings? = null,
    val origin: Location? = null,
    val via: Location? = null,
    val destination: Location? = null,
    val freeMinutes: Int = 0
) {
    @Serializable
    data class Location(
        val id: String? = null,
        val globalId: String? = null,
        val type: Type,
        val locality: String? = null,
        val name: String,
        val coordinate: Coordinate,
        val coordinates: String? = null,
        val dwellTime: Int? = null
    ) {
        enum class Type {
            STOP, POI, COORD, STREET, SINGLEHOUSE, NEXTBIKE, HOME, WORK
        }

        @Serializable
        data class Coordinate(
            val latitude: Double,
            val longitude: Double,
            val name: String? = null
        )

        companion object {

            /**
             * Builds a COORD location with a fixed id and an empty name. Its coordinates string
             * puts longitude before latitude, so (52.5, 13.4) gives "13.4:52.5:WGS84[DD.DDDDD]".
             */
            fun currentLocation(latitude: Double, longitude: Double): Location {
                return Location(
                    id = "CURRENT_LOCATION",
                    type = Type.COORD,
                    name = "",
                    coordinate = Coordinate(latitude, longitude),
                    coordinates = "$longitude:$latitude:WGS84[DD.DDDDD]"
                )
            }
        }
    }

    enum class ModalType {
        OEPNV, INTER, LATER
    }

    @Serializable
    data class Date(
        var type: DateType,
        @Serializable(with = DateTimeSerializer::class) val date: LocalDateTime? = null
    ) {
        enum class DateType {
            DEPARTURE, ARRIVAL
        }
    }
}
