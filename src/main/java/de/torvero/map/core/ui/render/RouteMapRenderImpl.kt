/*
 * Converts a Route into map content through MapCoreDelegate factories. Each partial route other
 * than NO_CHANGE becomes a point list, either decoded from its encoded path or a straight segment
 * between its first and last station. That list then becomes a white polyline and a coloured
 * polyline, and each station gets a marker whose icon depends on its position in the leg. The path
 * points of every processed leg are collected and turned into one bounds object at the end.
 */
package de.torvero.map.core.ui.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.entity.Point
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.ui.util.DestinationMarkerDrawable
import de.torvero.common.ui.util.RouteStationMarkerDrawable
import de.torvero.common.ui.util.decode
import de.torvero.common.ui.util.fontColor
import de.torvero.common.ui.util.getMapDisplayName
import de.torvero.common.ui.util.getMarkerIconFromDrawable
import de.torvero.common.ui.util.isRectangle
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.map.core.R
import de.torvero.map.core.delegate.MapCoreDelegate
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import javax.inject.Inject
import kotlin.Pair

class RouteMapRenderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mapCoreDelegate: MapCoreDelegate
) : RouteMapRender {

    /**
     * Sizes are resolved to pixels on every call, so they follow the current resources.
     */
    override fun render(route: Route): RouteMapRender.MapContent {
        val polylineWidth = context.resources.getDimensionPixelSize(R.dimen.polylineWidth)
        val polylineStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.polylineStrokeWidth)
        val recMarker = context.resources.getDimensionPixelSize(R.dimen.recMarker)
        val recMarkerStroke = context.resources.getDimensionPixelSize(R.dimen.recMarkerStroke)
        val bitmapMarker = context.resources.getDimensionPixelSize(R.dimen.bitmapMarker)
        val bitmapMarkerStroke = context.resources.getDimensionPixelSize(R.dimen.bitmapMarkerStroke)
        val circleMarker = context.resources.getDimensionPixelSize(R.dimen.circleMarker)
        val circleMarkerStroke = context.resources.getDimensionPixelSize(R.dimen.circleMarkerStroke)
        val polylineOptions = ArrayList<IPolylineOptions>()
        val markerOptions = ArrayList<Pair<IMarkerOptions, Station>>()
        val bounds = ArrayList<ILatLng>()
        route.partialRoutes.forEach { partialRoute ->
            if (partialRoute.type != TransportType.NO_CHANGE) {
                val color = partialRoute.transportTypeColor()
                val transportTypeDisplayName = partialRoute.getMapDisplayName()
                // Captured before the points are built: a rental bike leg without an encoded path
                // gets markers and bounds but no polylines.
                val isRentalBike = partialRoute.type == TransportType.RENTAL_BIKE && partialRoute.encodedPath == null
                val points: List<Point> = if (partialRoute.encodedPath != null) {
                    partialRoute.encodedPath!!.decode()
                } else {
                    // With one station, start and end are the same, which gives a zero-length
                    // two-point path; with no stations the path stays empty.
                    val start = partialRoute.stations.firstOrNull()
                    val end = partialRoute.stations.lastOrNull()
                    if(start != null && end != null) {
                        arrayListOf(Point(start.latitude, start.longitude), Point(end.latitude, end.longitude))
                    } else {
                        arrayListOf()
                    }
                }
                partialRoute.stations.forEachIndexed { index, station ->
                    var markerIcon: Bitmap? = null
                    // The first-station check wins over the last-station check, so a
                    // single-station leg gets a start icon and never a destination icon.
                    if (index == 0) {
                        when (partialRoute.type) {
                            TransportType.WALKWAY, TransportType.INTERCHANGE_WALKWAY -> markerIcon =
                                ContextCompat.getDrawable(context, R.drawable.ic_map_walking)?.getMarkerIconFromDrawable()
                            TransportType.RENTAL_BIKE -> markerIcon =
                                ContextCompat.getDrawable(context, R.drawable.ic_map_bike)?.getMarkerIconFromDrawable()
                            else -> markerIcon = RouteStationMarkerDrawable(
                                color, recMarker, recMarkerStroke, false, transportTypeDisplayName, partialRoute.isRectangle(), partialRoute.type.fontColor()
                            ).bitmap
                        }
                    } else if (index == partialRoute.stations.size - 1) {
                        // The leg is compared with equals; the last station of any earlier leg
                        // gets no icon and so no marker.
                        if (route.partialRoutes.last() == partialRoute) {
                            markerIcon = DestinationMarkerDrawable(context, color, bitmapMarker, bitmapMarkerStroke).bitmap
                        }
                    } else {
                        // Intermediate stations get the small circle icon, for example stations 1
                        // and 2 of a four-station leg.
                        markerIcon = RouteStationMarkerDrawable(
                            color, circleMarker, circleMarkerStroke, true
                        ).bitmap
                    }
                    // A null icon, from a non-final leg's last station or a missing drawable,
                    // means the station is skipped.
                    if (markerIcon != null) {
                        markerOptions.add(
                            Pair(
                                mapCoreDelegate.markerOptions(station.name, mapCoreDelegate.latLng(station.latitude, station.longitude), mapCoreDelegate.icon(markerIcon)), station
                            )
                        )
                    }
                }
                val pathList = points.map { mapCoreDelegate.latLng(it.lat, it.lon) }
                val newPolyLineOptions = mapCoreDelegate.polylineOptions(polylineWidth.toFloat(), color, pathList)
                // Both options share the same path list; the white one is added first, so it
                // precedes the coloured one for the same leg.
                val newPolyLineStrokeOptions = mapCoreDelegate.polylineOptions(polylineStrokeWidth.toFloat(), Color.WHITE, pathList)
                if (!isRentalBike) {
                    polylineOptions.add(newPolyLineStrokeOptions)
                    polylineOptions.add(newPolyLineOptions)
                }
                // Bounds use only path points, including those of undrawn rental bike legs;
                // station positions that are not on the path are not added.
                bounds.addAll(pathList)
            }
        }

        // markerOptions is copied to a read-only list; with no processed legs, all lists are empty
        // and latLngBounds gets an empty list.
        return RouteMapRender.MapContent(polylineOptions, markerOptions.toList(), mapCoreDelegate.latLngBounds(bounds))
    }
}
