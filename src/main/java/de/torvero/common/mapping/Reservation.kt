package de.torvero.common.mapping

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.vehicle.data.entity.Reservation
import de.torvero.common.vehicle.data.entity.VehicleType

/**
 * The name is the vehicleId when there is one, otherwise the placeName.
 */
fun Reservation.asMapObject(markerType: MarkerType) = MapObject.Marker(
    id = mapObjectId,
    markerType = markerType,
    latitude = latitude,
    longitude = longitude,
    iconId = vehicleType.id,
    name = vehicleId?.toString() ?: placeName
)

/**
 * The marker type a reservation shows on the map: a station or a single bike, cargo or normal.
 */
val Reservation.markerType: MarkerType
    get() = when {
        isStation && vehicleType is VehicleType.CARGO_BIKE -> MarkerType.CargoBikeStation
        isStation -> MarkerType.NormalBikeStation
        vehicleType is VehicleType.CARGO_BIKE -> MarkerType.CargoBike
        else -> MarkerType.NormalBike
    }

/**
 * The reserved bike or station as a map marker.
 */
val Reservation.mapObject: MapObject.Marker
    get() = asMapObject(markerType)
