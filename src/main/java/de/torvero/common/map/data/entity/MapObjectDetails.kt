package de.torvero.common.map.data.entity

import de.torvero.common.data.entity.MarkerType

fun MapObjectDetails.links(): List<MapObjectDetails.Link>? = when (this) {
    is MapObjectDetails.Cab -> links
    is MapObjectDetails.Poi -> links
    is MapObjectDetails.NextBike -> null
    is MapObjectDetails.Voi -> null
    is MapObjectDetails.Unknown -> null
}

/**
 * Which entry counts as first follows the map's iteration order; an empty map gives null.
 */
fun Map<String, VehicleBattery>.firstEntryOrNull() = entries.firstOrNull()

fun MapObjectDetails.copy(markerType: MarkerType?): MapObjectDetails {
    if (markerType == null) {
        return this
    }

    // Each smart-cast branch calls the subtype's own data-class copy, which takes precedence over
    // this extension, so nothing recurses.
    return when (this) {
        is MapObjectDetails.NextBike -> this.copy(markerType = markerType)
        is MapObjectDetails.Voi -> this.copy(markerType = markerType)
        is MapObjectDetails.Cab -> this.copy(markerType = markerType)
        is MapObjectDetails.Poi -> this.copy(markerType = markerType)
        is MapObjectDetails.Unknown -> this.copy(markerType = markerType)
    }
}

fun MapObjectDetails.battery(): VehicleBattery? = when (this) {
    is MapObjectDetails.NextBike -> batteries?.firstEntryOrNull()?.value
    is MapObjectDetails.Voi -> battery
    is MapObjectDetails.Cab -> null
    is MapObjectDetails.Poi -> null
    is MapObjectDetails.Unknown -> null
}
