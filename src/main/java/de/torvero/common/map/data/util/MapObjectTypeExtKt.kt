/*
 * String predicates classify map object type tags, most by exact match and a few by prefix or
 * substring, so one tag can satisfy several of them.
 */
package de.torvero.common.map.data.util

internal fun String.isStation() = this == "station"

/**
 * Prefix match: "nextbike_bike_cargo" passes here as well as in isCargoBike.
 */
internal fun String.isNextBikeBike() = startsWith("nextbike_bike")

internal fun String.isNextBikeStation() = startsWith("nextbike_station")

internal fun String.isNormalBike() = this == "nextbike_bike_normal"

internal fun String.isCargoBike() = this == "nextbike_bike_cargo"

internal fun String.isNormalBikeStation() = this == "nextbike_station_normal"

internal fun String.isNormalBikeStationEmpty() = this == "nextbike_station_normal_empty"

internal fun String.isCargoBikeStation() = this == "nextbike_station_cargo"

internal fun String.isCargoBikeStationEmpty() = this == "nextbike_station_cargo_empty"

internal fun String.isNormalAndCargoStation() = this == "nextbike_station_normal_and_cargo"

internal fun String.isNormalAndCargoStationEmpty() = this == "nextbike_station_normal_and_cargo_empty"

/**
 * "nextbike_station_cargo_empty" gives true, while "nextbike_station_normal_and_cargo" gives
 * false.
 */
internal fun String.isCargo() = contains("cargo") && !contains("normal")

internal fun String.isVoiScooter() = this == "voi_scooter"

internal fun String.isCabStation() = this == "cab_station"

internal fun String.isPoiWithDetails() = this == "poi_with_details"
