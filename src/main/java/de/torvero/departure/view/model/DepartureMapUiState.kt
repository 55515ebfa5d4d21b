/*
 * Map state holding rendered route content, null until a route renders.
 */
package de.torvero.departure.view.model

import de.torvero.map.core.ui.render.RouteMapRender

data class DepartureMapUiState(
    val content: RouteMapRender.MapContent?
)
