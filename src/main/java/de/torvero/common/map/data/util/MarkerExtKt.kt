package de.torvero.common.map.data.util

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.isNextBikeBike
import de.torvero.common.data.entity.isNextBikeStation
import de.torvero.common.map.data.entity.MapObject

/**
 * A null referenceId yields an empty string for both id and globalId. The two trailing
 * positional zeros fill the remaining Station parameters.
 */
fun MapObject.Marker.toStation(): Station =
    Station(
        id = this.referenceId ?: "",
        globalId = this.referenceId ?: "",
        type = this.markerType.mapToStationType(),
        name = this.name,
        locality = this.secondaryName,
        latitude = this.latitude,
        longitude = this.longitude,
        0,
        0,
    )

/**
 * Station and HafasStation become Stop. NextBike bikes and stations become BikeParking. Every
 * other marker becomes Coordinate.
 */
private fun MarkerType.mapToStationType(): Station.Type = when {
    this is MarkerType.Station -> Station.Type.Stop
    this is MarkerType.HafasStation -> Station.Type.Stop
    this.isNextBikeBike().not() && this.isNextBikeStation().not() -> Station.Type.Coordinate
    else -> Station.Type.BikeParking
}
