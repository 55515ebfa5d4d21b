/*
 * Extension helpers that compare routes and stations by id and exact coordinates, plus a helper
 * that turns false into null.
 */
package de.torvero.common.data.util

import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station

/**
 * Stops at the first matching entry. An empty list gives false.
 */
fun List<SectionedRoute>.isFavorite(trip: SectionedRoute): Boolean {
    forEach {
        if (it.isSameTrip(trip)) {
            return true
        }
    }
    return false
}

/**
 * Ids and coordinates must all match. A null receiver only matches a trip whose ids and
 * coordinates are all null.
 */
fun SectionedRoute?.isSameTrip(trip: SectionedRoute): Boolean = this?.origin?.id == trip.origin?.id &&
        this?.destination?.id == trip.destination?.id &&
        this?.origin.isSamePlace(trip.origin) &&
        this?.destination.isSamePlace(trip.destination)

/**
 * Coordinates are compared with exact Double equality. Two null locations count as the same place.
 */
fun SectionedRoute.Location?.isSamePlace(station: SectionedRoute.Location?): Boolean = this?.coordinate?.latitude == station?.coordinate?.latitude &&
        this?.coordinate?.longitude == station?.coordinate?.longitude

fun StationEntity?.isSamePlace(station: Station?): Boolean = this?.latitude == station?.latitude && this?.longitude == station?.longitude

fun StationEntity?.isSamePlace(station: SectionedRoute.Location?): Boolean = this?.latitude == station?.coordinate?.latitude &&
        this?.longitude == station?.coordinate?.longitude

/**
 * Returns true or null, never false.
 */
fun Boolean.takeIfTrue(): Boolean? {
    return this.takeIf { this == true }
}
