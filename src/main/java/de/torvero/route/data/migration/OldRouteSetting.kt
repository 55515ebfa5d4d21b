/*
 * Serializable record of route preferences, built from nested enums plus one nested data class for
 * walking limits.
 */
package de.torvero.route.data.migration

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Only for migration, replaced with new de.torvero.common.data.entity.RouteSettings")
data class OldRouteSetting(
    val routeOption: RouteOption,
    val transportations: Set<Transportation>,
    val walkSpeed: WalkSpeed,
    val walkwaySetting: WalkwaySetting,
    val personalSettings: Set<PersonalSetting>,
) {
    /**
     * kotlinx.serialization stores enum constants by name, so renaming or removing one here breaks
     * decoding of already stored values.
     */
    enum class RouteOption {
        FastestConnection,
        ReduceChanges,
        ShortestWalk,
    }

    enum class Transportation {
        U_BAHN,
        S_BAHN,
        TRAM,
        RE_RB,
        ICE_IC,
        BUS,
    }

    enum class WalkSpeed {
        Slow,
        Normal,
        Fast,
    }

    /**
     * Needs its own annotation because, unlike enums, a nested class gets no serializer
     * automatically.
     */
    @Serializable
    data class WalkwaySetting(
        val maxWalkingMinutes: MaxWalkingMinutes,
        val useProxFootSearch: Boolean,
    ) {
        enum class MaxWalkingMinutes {
            Minutes5,
            Minutes10,
            Minutes15,
            Minutes20,
            Minutes30,
            Minutes45,
            Minutes60,
        }
    }

    /**
     * Held in a Set, so each need appears at most once.
     */
    enum class PersonalSetting {
        NoSolidStairs,
        NoEscalators,
        NoElevators,
        LowPlatformVehicle,
        NeedWheelchair,
    }
}
