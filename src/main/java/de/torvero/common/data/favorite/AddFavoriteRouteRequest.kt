/*
 * Serializable request carrying a route's start and end stations, built directly or from a stored
 * route entity.
 */
package de.torvero.common.data.favorite

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.util.getServerCurrentStation

import kotlinx.serialization.Serializable

@Serializable
data class AddFavoriteRouteRequest(
  val startStation: StationEntity,
  val endStation: StationEntity
) {
  /**
   * If the entity lacks either station, getServerCurrentStation() fills that slot.
   */
  constructor(entity: RouteEntity): this(
    entity.startStation ?: getServerCurrentStation(),
    entity.endStation ?: getServerCurrentStation()
  )
}
