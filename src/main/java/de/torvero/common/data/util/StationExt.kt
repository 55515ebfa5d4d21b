/*
 * Maps a Station to a route Location and converts between the two type enums in both directions.
 * The getType pair is asymmetric. Each listed Location type maps to its Station counterpart.
 * Station types without a Location case, such as WlbStation or Unknown, become COORD and so come
 * back as Coordinate. Current-location and stop checks sit alongside as small predicates.
 */
package de.torvero.common.data.util

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.Station.Type.Coordinate
import de.torvero.common.data.entity.Station.Type.Home
import de.torvero.common.data.entity.Station.Type.Poi
import de.torvero.common.data.entity.Station.Type.SingleHouse
import de.torvero.common.data.entity.Station.Type.Stop
import de.torvero.common.data.entity.Station.Type.Street
import de.torvero.common.data.entity.Station.Type.Work

const val CURRENT_LOCATION = "CURRENT_LOCATION"

/**
 * A null receiver gives false, since null never equals Coordinate.
 */
fun Station?.isUserClicked(): Boolean =
  this?.type == Station.Type.Coordinate

/**
 * globalId is not carried over. coordinates uses the same longitude-first layout as the StationEntity
 * mapping.
 */
fun Station.toSectionedRouteStation(): SectionedRoute.Location {
  return SectionedRoute.Location(
  id = this.id,
  locality = this.locality,
  name = this.name ?: "",
  type = this.type?.getType() ?: SectionedRoute.Location.Type.COORD,
  coordinate = SectionedRoute.Location.Coordinate(
        latitude = this.latitude,
      longitude = this.longitude
  ),
  coordinates = this.longitude.toString() + ":" + this.latitude + ":" + "WGS84[DD.DDDDD]"
  )
}

/**
 * A null Location counts as the current location.
 */
fun SectionedRoute.Location?.isCurrentLocation(): Boolean =
  this == null || this.id == CURRENT_LOCATION


fun SectionedRoute.Location.Type.getType(): Station.Type {
  return when (this) {
    SectionedRoute.Location.Type.STOP -> Stop
    SectionedRoute.Location.Type.COORD -> Coordinate
    SectionedRoute.Location.Type.STREET -> Street
    SectionedRoute.Location.Type.SINGLEHOUSE -> SingleHouse
    SectionedRoute.Location.Type.POI -> Poi
    SectionedRoute.Location.Type.HOME -> Home
    SectionedRoute.Location.Type.WORK -> Work
    else -> {
      // Any Location type not listed above falls back to Coordinate.
      Coordinate
    }
  }
}

fun Station.Type.getType(): SectionedRoute.Location.Type {
  return when (this) {
    Stop -> SectionedRoute.Location.Type.STOP
    Coordinate -> SectionedRoute.Location.Type.COORD
    Street -> SectionedRoute.Location.Type.STREET
    SingleHouse -> SectionedRoute.Location.Type.SINGLEHOUSE
    Poi -> SectionedRoute.Location.Type.POI
    Home -> SectionedRoute.Location.Type.HOME
    Work -> SectionedRoute.Location.Type.WORK
    else -> {
      SectionedRoute.Location.Type.COORD
    }
  }
}

fun Station.isStop(): Boolean = this.type == Station.Type.Stop || this.type == Station.Type.WlbStation
