/*
 * Converts between the map core interfaces and Mapbox SDK types. SDK objects going out are wrapped
 * in the Mb model classes, while core values coming in are rebuilt field by field into new SDK
 * objects; the delegate uses these helpers to cross between the two layers.
 */
package de.torvero.mapbox

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.IIcon
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import de.torvero.mapbox.model.MbCameraPosition
import de.torvero.mapbox.model.MbIcon
import de.torvero.mapbox.model.MbLatLng
import de.torvero.mapbox.model.MbLatLngBounds
import de.torvero.mapbox.model.MbMarker
import de.torvero.mapbox.model.MbMarkerOptions
import de.torvero.mapbox.model.MbPolylineOptions

fun Marker.toIMarker() = MbMarker(this)
fun LatLng.toILatLng() = MbLatLng(this)
fun ILatLng.toLatLng(): LatLng = LatLng(latitude, longitude)
/**
 * A null target is handed to the builder as null rather than failing the conversion.
 */
fun ICameraPosition.toCameraPosition(): CameraPosition = CameraPosition.Builder()
    .target(target?.toLatLng())
    .padding(padding)
    .tilt(tilt)
    .zoom(zoom)
    .bearing(bearing)
    .build()
/**
 * Matches toCameraPosition except that zoom is never passed to the builder.
 */
fun ICameraPosition.toCameraPositionWithoutZoom(): CameraPosition = CameraPosition.Builder()
    .target(target?.toLatLng())
    .padding(padding)
    .tilt(tilt)
    .bearing(bearing)
    .build()

fun CameraPosition.toICameraPosition() = MbCameraPosition(this)

fun LatLngBounds.toILatLngBounds() = MbLatLngBounds(this)

/**
 * The result of icon(...) is discarded because the call works on markerOptions itself, which is
 * what the CheckResult suppression covers.
 */
@SuppressLint("CheckResult")
fun IMarkerOptions.toMarkerOptions(context: Context): MarkerOptions {
    val markerOptions: MarkerOptions = MarkerOptions()
        .title(title)
        .snippet(snippet)
        .position(position.toLatLng())
    val markerIcon: IIcon? = icon
    // Only MbIcon carries a bitmap; any other IIcon leaves the options without an explicit icon.
    if (markerIcon != null && markerIcon is MbIcon) {
        val iconFactory = IconFactory.getInstance(context)
        markerOptions.icon(
            iconFactory.fromBitmap(markerIcon.bitmap)
        )
    }
    return markerOptions
}

fun MarkerOptions.toIMarkerOptions(): MbMarkerOptions = MbMarkerOptions(this)

fun Bitmap.toIIcon() = MbIcon(this)

fun IPolylineOptions.toPolylineOptions(): PolylineOptions =
    PolylineOptions().width(width).color(color).addAll(points.map { it.toLatLng() })

fun PolylineOptions.toIPolylineOptions(): MbPolylineOptions = MbPolylineOptions(this)

/**
 * Builds the box from the extremes of latLngs in north, east, south, west order; for points (10,
 * 20) and (30, 5) that gives north 30, east 20, south 10, west 5. An empty latLngs makes maxOf
 * throw NoSuchElementException.
 */
fun ILatLngBounds.toLatLngBounds(): LatLngBounds = LatLngBounds.from(
    latLngs.maxOf { it.latitude }, latLngs.maxOf { it.longitude },
    latLngs.minOf { it.latitude }, latLngs.minOf { it.longitude }
)
