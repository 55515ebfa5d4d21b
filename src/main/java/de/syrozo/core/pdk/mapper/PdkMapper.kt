/*
 * Converts parking-facility DTOs into domain entities. An absent name becomes empty text and an
 * absent favourite flag becomes false. The numeric park-and-ride code and the occupancy enum are
 * translated by the helper extensions below.
 */
package de.syrozo.core.pdk.mapper

import de.syrozo.core.pdk.domain.entity.FavouriteResponse
import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.core.pdk.model.FavouriteResponseDto
import de.syrozo.core.pdk.model.PdkDto

/**
 * Maps each [PdkDto] entry (keyed by the facility id) to a domain [Pdk].
 */
internal fun PdkDto.toDomain(): List<Pdk> =
    parkingFacilities.map { (id, facility) ->
        Pdk(
            parkingSpaceId = id.toInt(),
            name = facility.name.orEmpty(),
            lat = facility.lat,
            lng = facility.lng,
            parkingType = facility.parkAndRide.toParkingType(),
            occupancyState = facility.occupancyState.toOccupancyState(),
            isFavourite = facility.favourite ?: false,
        )
    }

/**
 * A null or zero code means a plain parking space, and any other value, such as 1 or -3, means
 * park-and-ride.
 */
internal fun Int?.toParkingType(): Pdk.ParkingType =
    if (this == null || this == 0) {
        Pdk.ParkingType.ParkingSpace
    } else {
        Pdk.ParkingType.ParkAndRide
    }

internal fun PdkDto.PdkOccupancyStateDto.toOccupancyState(): Pdk.OccupancyState {
    // The when covers all four DTO states with no else branch, so adding a DTO state causes a
    // compile error here until it is mapped.
    return when (this) {
        PdkDto.PdkOccupancyStateDto.Low -> Pdk.OccupancyState.Low
        PdkDto.PdkOccupancyStateDto.Medium -> Pdk.OccupancyState.Medium
        PdkDto.PdkOccupancyStateDto.High -> Pdk.OccupancyState.High
        PdkDto.PdkOccupancyStateDto.None -> Pdk.OccupancyState.None
    }
}


internal fun FavouriteResponseDto.toDomain() = FavouriteResponse(
    isFavourite = favourite,
)
