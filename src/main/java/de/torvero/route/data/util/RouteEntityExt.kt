/*
 * Maps between the database RouteEntity and the SectionedRoute model, converting each end station
 * with the helper for its type.
 */
package de.torvero.route.data.util

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.data.util.toStationEntity

/**
 * A null start or end station stays null as origin or destination.
 */
fun RouteEntity.toSectionedRoute() =
    SectionedRoute(
        id = entityId,
        origin = startStation?.toSectionedRouteStation(),
        destination = endStation?.toSectionedRouteStation()
    )

/**
 * The inverse mapping keeps the id and maps origin to startStation and destination to endStation.
 */
fun SectionedRoute.toRouteEntity() =
    RouteEntity(
        entityId = id,
        endStation = destination?.toStationEntity(),
        startStation = origin?.toStationEntity(),
    )
