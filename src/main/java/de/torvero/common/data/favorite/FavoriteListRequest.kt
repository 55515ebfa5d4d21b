/*
 * Serializable request bundling three nullable lists of route, line and station favorites to add.
 */
package de.torvero.common.data.favorite

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteListRequest(
    val routeFavorites: List<AddFavoriteRouteRequest>?,
    val lineFavorites: List<AddFavoriteLineRequest>?,
    val stationFavorites: List<AddFavoriteStationRequest>?,
)
