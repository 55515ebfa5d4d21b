/*
 * Station describes a place result such as a stop, address or point of interest, with required
 * coordinates and optional timing, platform and address details. It can be passed between Android
 * components as a Parcelable and read or written through kotlinx serialization, with type and
 * dates handled by custom serializers. Equality and hashing use only four fields, so stations
 * differing in coordinates, distance or dates count as equal in sets and map keys.
 */
package de.torvero.common.data.entity

import android.os.Parcelable
import de.torvero.common.data.serializer.DateTimeSerializer
import de.torvero.common.data.serializer.StationTypeSerializer
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Station(
    val id: String? = null,
    val globalId: String? = null,
    @Serializable(with = StationTypeSerializer::class)
    var type: Type? = null,
    val name: String? = null,
    val locality: String? = null,
    val latitude: Double,
    val longitude: Double,
    val matchQuality: Int? = null,
    val distance: Int? = null,
    val canceled: Boolean? = null,
    @Serializable(with = DateTimeSerializer::class)
    val date: LocalDateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val expectedDate: LocalDateTime? = null,
    val vagZone: String? = null,
    val platform: String? = null,
    var fullAddress: String? = null,
) : Parcelable {
    // Identity is defined by globalId, type, name and locality only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as Station

        if (globalId != other.globalId) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (locality != other.locality) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing the same four fields as equals keeps equal stations on equal hashes, and each
        // null field adds 0. Because type is a var, reassigning it changes the hash of a station
        // already stored in a hash-based collection.
        var result = globalId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        return result
    }

    @Serializable
    sealed class Type(open val value: String) : Parcelable {

        @Parcelize
        @Serializable
        data object Stop : Type("stop")

        @Parcelize
        @Serializable
        data object Poi : Type("poi")

        @Parcelize
        @Serializable
        data object Coordinate : Type("coord")

        @Parcelize
        @Serializable
        data object Street : Type("street")

        @Parcelize
        @Serializable
        data object SingleHouse : Type("singlehouse")

        @Parcelize
        @Serializable
        data object Location : Type("loc")

        @Parcelize
        @Serializable
        data object BikeParking : Type("bikeparking")

        @Parcelize
        @Serializable
        data object VagRadFree : Type("vagradfree")

        @Parcelize
        @Serializable
        data object Custom : Type("custom")

        @Parcelize
        @Serializable
        data object Home : Type("home")

        @Parcelize
        @Serializable
        data object Work : Type("work")

        @Parcelize
        @Serializable
        data object WlbStation : Type("wlbStation")

        /**
         * Unknown compares by its value, so Unknown("stop") is not equal to Stop even though both
         * carry "stop".
         */
        @Parcelize
        data class Unknown(override val value: String) : Type(value)

    }

    override fun toString(): String {
        // All fields are printed, including those equals ignores, so two equal stations can print
        // differently.
        return "Station(id=$id, globalId=$globalId, type=$type, name=$name, locality=$locality, latitude=$latitude, longitude=$longitude, matchQuality=$matchQuality, distance=$distance, canceled=$canceled, date=$date, expectedDate=$expectedDate, vagZone=$vagZone, platform=$platform, fullAddress=$fullAddress)"
    }
}
