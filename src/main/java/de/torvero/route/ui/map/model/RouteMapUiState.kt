/*
 * Holds the route map's state: nullable map content and the flex-zone toggle.
 */
package de.torvero.route.ui.map.model

import de.torvero.map.core.ui.render.RouteMapRender

data class RouteMapUiState(
    val content: RouteMapRender.MapContent?,
    val shouldShowFlexZone: Boolean,
)
