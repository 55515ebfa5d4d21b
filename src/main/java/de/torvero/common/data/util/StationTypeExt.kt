/*
 * Parses a type key into Station.Type by exact, case-sensitive match, so "Stop" or "COORD" fall
 * through. Any unmatched string is kept inside Unknown rather than rejected.
 */
package de.torvero.common.data.util

import de.torvero.common.data.entity.Station

fun String.toType(): Station.Type {
  return when (this) {
    "coord" -> Station.Type.Coordinate
    "stop" -> Station.Type.Stop
    "poi" -> Station.Type.Poi
    "street" -> Station.Type.Street
    "singlehouse" -> Station.Type.SingleHouse
    "home" -> Station.Type.Home
    "work" -> Station.Type.Work
    "vagradfree" -> Station.Type.VagRadFree
    "loc" -> Station.Type.Location
    "custom" -> Station.Type.Custom
    "wlbStation" -> Station.Type.WlbStation
    else -> {
      Station.Type.Unknown(this)
    }
  }
}
