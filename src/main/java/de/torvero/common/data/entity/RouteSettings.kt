/*
 * Holds route-search preferences as one kotlinx-serializable tree: RouteSettings nests walking,
 * accessibility and rental-bike option classes, plus enums for route goal, speed and transport
 * mode. The enums serialize by constant name, except the two MaxTimeMinutes fields, which go
 * through MaxWalkingMinutesSerializer.
 */
package de.torvero.common.data.entity

import de.torvero.common.data.serializer.MaxWalkingMinutesSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RouteSettings(
    val routeOptions: RouteOptions,
    val selectedTransportationTypes: List<Transportation>,
    val useNearStationForSearch: Boolean,
    val walkingOptions: WalkingOptions,
    val accessibilityOptions: AccessibilityOptions,
    val rentalBikeOptions: RentalBikeOptions
) {

    @Serializable
    data class AccessibilityOptions(
        val noSolidStairs: Boolean,
        val noEscalators: Boolean,
        val noElevators: Boolean,
        val lowPlatformVehicle: Boolean,
        val wheelchair: Boolean,
    )

    /**
     * Both fields of this type name MaxWalkingMinutesSerializer, so their encoded form comes from
     * that serializer, not from these constant names.
     */
    enum class MaxTimeMinutes {
        Minutes5,
        Minutes10,
        Minutes15,
        Minutes20,
        Minutes30,
        Minutes45,
        Minutes60
    }

    /**
     * The nullable fields default to null, so input that lacks them still decodes.
     */
    @Serializable
    data class RentalBikeOptions(
        val speed: Speed,
        @Serializable(with = MaxWalkingMinutesSerializer::class)
        val maxRidingTime: MaxTimeMinutes,
        val maxLongerThanOepnv: Int? = null,
        val distanceToBikeDay: Int? = null,
        val distanceToBikeNight: Int? = null,
        val distanceToHubDay: Int? = null,
        val distanceToHubNight: Int? = null,
        val distanceFromLastStationToBikeBus: Int? = null,
        val distanceFromLastStationToBikeTrain: Int? = null,
    )

    enum class RouteOptions {
        FASTEST,
        LEAST_INTERCHANGES,
        LEAST_WALKWAY
    }

    enum class Speed {
        SLOW, NORMAL, FAST
    }

    /**
     * Constant names are the encoded values, so renaming one stops earlier encoded data from
     * decoding.
     */
    enum class Transportation {
        ZUG,
        S_BAHN,
        U_BAHN,
        STRASSENBAHN,
        BUS,
        ZUG_ICE;
    }

    @Serializable
    data class WalkingOptions(
        @Serializable(with = MaxWalkingMinutesSerializer::class)
        val maxWalkingMinutes: MaxTimeMinutes,
        val walkingSpeed: Speed
    )
}
