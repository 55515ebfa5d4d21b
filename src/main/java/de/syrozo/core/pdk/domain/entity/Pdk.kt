/*
 * Describes a parking space as a domain entity, with optional coordinates and closed sets of
 * parking types and occupancy levels.
 */
package de.syrozo.core.pdk.domain.entity

data class Pdk(
    val parkingSpaceId: Int,
    val name: String,
    val lat: String? = null,
    val lng: String? = null,

    val parkingType: ParkingType,
    val occupancyState: OccupancyState,
    val isFavourite: Boolean
) {
    /**
     * Sealed interfaces with object members let a when over these cases be exhaustive without an
     * else branch.
     */
    sealed interface ParkingType {
        object ParkAndRide : ParkingType
        object ParkingSpace: ParkingType
    }

    // Occupancy level of a parking space
    sealed interface OccupancyState {
        object High : OccupancyState
        object Medium : OccupancyState
        object Low : OccupancyState
        object None : OccupancyState
    }
}
