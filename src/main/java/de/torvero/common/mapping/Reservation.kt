package de.torvero.common.mapping

import de.torvero.common.data.entity.MarkerType
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.vehicle.data.entity.Reservation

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
