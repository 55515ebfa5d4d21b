/*
 * Screen state with optional home and work stations, each null when unset.
 */
package de.torvero.route.ui.favorite.model

import de.torvero.common.data.entity.Station

data class RouteFavoriteUiState(
    val home: Station?,
    val work: Station?,
)
