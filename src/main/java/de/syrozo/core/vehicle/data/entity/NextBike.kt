/*
 * Models a bike by its number, normal or cargo type, station or floating spot, and a title that is
 * either floating or a named place.
 */
package de.syrozo.core.vehicle.data.entity

data class NextBike(
    val bikeNumber: String,
    val bikeType: BikeType,
    val spotType: SpotType,
    val title: Title
) {

    sealed interface BikeType {
        data object Normal : BikeType
        data object Cargo : BikeType
    }

    sealed interface SpotType {
        data object Station : SpotType
        data object Floating : SpotType
    }

    sealed interface Title {
        data object Floating : Title
        data class PlaceName(val name: String) : Title
    }
}
