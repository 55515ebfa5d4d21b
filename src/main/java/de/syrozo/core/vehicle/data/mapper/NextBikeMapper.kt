/*
 * Flattens the country, city and place nesting of a NextBikeCountriesResponse into one NextBike
 * per bike, keeping response order. Raw bike type ids and the place flag are mapped to domain
 * enums.
 */
package de.syrozo.core.vehicle.data.mapper

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.data.model.BikeTypeDto
import de.syrozo.core.vehicle.data.model.NextBikeCountriesResponse
import de.syrozo.core.vehicle.domain.ext.toTitle

internal fun NextBikeCountriesResponse.toDomain(): List<NextBike> {
    return countries.flatMap { country ->
        country.cities.flatMap { city ->
            city.places.flatMap { place ->
                place.bikeList.map { bike ->
                    val isFloating = place.isSpot.value.toDomain()
                    NextBike(
                        bikeNumber = bike.number,
                        bikeType = bike.bikeType.toDomain(),
                        spotType = isFloating,
                        title = isFloating.toTitle(
                            placeName = place.name,
                        )
                    )
                }
            }
        }
    }
}

// Bike type ids 29, 121 and 233 are cargo bikes
internal fun BikeTypeDto.toDomain() = when (this.value) {
    29, 121, 233 -> NextBike.BikeType.Cargo
    else -> NextBike.BikeType.Normal
}

internal fun Boolean.toDomain() = when (this) {
    true -> NextBike.SpotType.Station
    false -> NextBike.SpotType.Floating
}
