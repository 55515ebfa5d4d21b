/*
 * Serializable response returning favorites as database route, line and station entities, with
 * each of the three lists nullable.
 */
package de.torvero.common.data.favorite

import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteListResponse(
    val routes: List<RouteEntity>?,
    val lines: List<LineEntity>?,
    val stations: List<StationEntity>?
)
