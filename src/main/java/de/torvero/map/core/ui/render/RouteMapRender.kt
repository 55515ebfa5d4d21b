/*
 * Defines how a Route is turned into map-ready polylines, station-tagged markers and bounds to
 * fit.
 */
package de.torvero.map.core.ui.render

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import kotlin.Pair

interface RouteMapRender {
    /**
     * Each marker keeps the Station it was built for.
     */
    data class MapContent(val polyline: List<IPolylineOptions>, val markers: List<Pair<IMarkerOptions, Station>>, val latLngBounds: ILatLngBounds)

    fun render(route: Route): MapContent
}
