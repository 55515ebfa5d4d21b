/*
 * Converts between the stored StationEntity, the domain Station and the route Location, and
 * recognises the current-location placeholder entity. Null ids become empty strings in the entity.
 * A null globalId from a Location also becomes an empty string. On the way to a Location, a null
 * name becomes empty and a null type becomes COORD. Type conversion goes through the getType pair
 * in StationExt, so a station type outside its seven cases comes back as COORD.
 */
package de.torvero.common.data.util

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station

fun Station.toStationEntity(): StationEntity {
  return StationEntity(
    stationId = this.id ?: "",
    stationName = this.name,
    globalId = this.globalId,
    latitude = this.latitude,
    longitude = this.longitude,
    locality = this.locality,
    vagZone = this.vagZone,
    type = this.type
  )
}

fun SectionedRoute.Location.toStationEntity(): StationEntity {
  // vagZone is not set here. isCurrentLocation is true when the Location's id equals
  // CURRENT_LOCATION.
  return StationEntity(
    stationId = this.id ?: "",
    stationName = this.name,
    globalId = this.globalId ?: "",
    latitude = this.coordinate.latitude,
    longitude = this.coordinate.longitude,
    locality = this.locality,
    type = this.type.getType(),
    isCurrentLocation = this.isCurrentLocation()
  )
}

fun StationEntity.toStation(): Station {
  return Station(
    globalId = this.globalId,
    id = this.stationId,
    name = this.stationName,
    locality = this.locality,
    latitude = this.latitude,
    longitude = this.longitude,
    vagZone = this.vagZone,
    type = this.type
  )
}

/**
 * coordinates puts longitude before latitude, e.g. lon 11.08, lat 49.45 gives
 * "11.08:49.45:WGS84[DD.DDDDD]".
 */
fun StationEntity.toSectionedRouteStation(): SectionedRoute.Location {
  return SectionedRoute.Location(
    id = this.stationId,
    type = this.type?.getType() ?: SectionedRoute.Location.Type.COORD,
    locality = this.locality,
    globalId = this.globalId,
    name = this.stationName ?: "",
    coordinate = SectionedRoute.Location.Coordinate(
      latitude = this.latitude,
      longitude = this.longitude
    ),
    coordinates = this.longitude.toString() + ":" + this.latitude + ":" + "WGS84[DD.DDDDD]"
  )
}

fun getServerCurrentStation(): StationEntity {
  // Placeholder for the device position with 0.0 coordinates. All three ids hold the marker
  // string, so isCurrentLocation below matches it by id as well as by flag.
  return StationEntity(
    stationId = "CURRENT_LOCATION",
    stationName = "CURRENT_LOCATION",
    globalId = "CURRENT_LOCATION",
    latitude = 0.0,
    longitude = 0.0,
    isCurrentLocation = true,
    type = Station.Type.Coordinate,
  )
}

fun StationEntity.isCurrentLocation(): Boolean =
  this.stationId == "CURRENT_LOCATION" || this.globalId == "CURRENT_LOCATION" || this.isCurrentLocation

/**
 * Returns the first element that is equal to entity by equals, or null when nothing matches or the
 * list is empty.
 */
fun List<RouteEntity>.findRouteEntity(entity: RouteEntity): RouteEntity? =
  this.find { it == entity }

fun List<StationEntity>.findStationEntity(stationEntity: StationEntity): StationEntity? =
  this.find { it == stationEntity }
