/*
 * Implements MapCoreDelegate on the Mapbox SDK: most factories build an SDK object and hand it
 * back wrapped as a core interface, using the conversion helpers from the mapbox package. The
 * application context is injected for IconFactory, which turns MbIcon bitmaps into marker icons.
 * changeMarker edits the wrapped SDK Marker in place instead of building a new one.
 */
package de.torvero.mapbox.delegate

import android.content.Context
import android.graphics.Bitmap
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.map.core.delegate.MapCoreDelegate
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.IIcon
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import de.torvero.mapbox.model.MbCameraPosition
import de.torvero.mapbox.model.MbIcon
import de.torvero.mapbox.model.MbMarker
import de.torvero.mapbox.toIIcon
import de.torvero.mapbox.toIMarker
import de.torvero.mapbox.toIMarkerOptions
import de.torvero.mapbox.toMarkerOptions
import de.torvero.mapbox.toILatLng
import de.torvero.mapbox.toILatLngBounds
import de.torvero.mapbox.toIPolylineOptions
import de.torvero.mapbox.toLatLng
import javax.inject.Inject

class MbMapCoreDelegate @Inject constructor(
    @ApplicationContext private val context: Context
) : MapCoreDelegate {

    /**
     * A null title or snippet becomes an empty string here, unlike toMarkerOptions and
     * changeMarker, which pass nulls through.
     */
    override fun markerOptions(
        title: String?,
        position: ILatLng,
        icon: IIcon?,
        snippet: String?
    ): IMarkerOptions {
        val markerOptions: MarkerOptions =
            MarkerOptions()
                .title(title ?: "")
                .snippet(snippet ?: "")
                .position(position.toLatLng())
        // Icons that are not MbIcon are ignored, as they have no bitmap to hand to IconFactory.
        if (icon != null && icon is MbIcon) {
            val iconFactory = IconFactory.getInstance(context)
            markerOptions.icon(
                iconFactory.fromBitmap(icon.bitmap)
            )
        }
        return markerOptions.toIMarkerOptions()
    }

    override fun icon(bitmap: Bitmap): IIcon = bitmap.toIIcon()

    /**
     * The options are converted to SDK MarkerOptions and the marker they produce is wrapped,
     * without adding it to any map here.
     */
    override fun marker(markerOptions: IMarkerOptions): IMarker =
        markerOptions.toMarkerOptions(context).marker.toIMarker()

    override fun changeMarker(
        iMarker: IMarker,
        title: String?,
        position: ILatLng,
        icon: IIcon?,
        snippet: String?
    ): IMarker? {
        // Only markers from this Mapbox layer can be changed; any other IMarker yields null and is
        // left untouched.
        if (iMarker !is MbMarker) {
            return null
        }
        iMarker.marker.apply {
            // Nulls are assigned as given; a null or non-MbIcon icon keeps the marker's current
            // icon.
            this.title = title
            this.snippet = snippet
            this.position = position.toLatLng()
            if (icon != null && icon is MbIcon) {
                val iconFactory = IconFactory.getInstance(context)
                this.icon = iconFactory.fromBitmap(icon.bitmap)
            }
        }
        // Returns a fresh wrapper around the same, now modified, SDK marker.
        return iMarker.marker.toIMarker()
    }

    override fun latLng(latitude: Double, longitude: Double): ILatLng =
        LatLng(latitude, longitude).toILatLng()

    override fun polylineOptions(width: Float, color: Int, points: List<ILatLng>): IPolylineOptions =
        PolylineOptions()
            .width(width)
            .color(color)
            .addAll(points.map { it.toLatLng() })
            .toIPolylineOptions()

    override fun latLngBounds(points: List<ILatLng>): ILatLngBounds =
        LatLngBounds.Builder().includes(points.map { it.toLatLng() }).build().toILatLngBounds()

    /**
     * Only target and zoom are set; tilt, bearing and padding are left to the builder.
     */
    override fun cameraPosition(latitude: Double, longitude: Double, zoom: Double): ICameraPosition {
        return MbCameraPosition(
            CameraPosition.Builder()
                .target(LatLng(latitude, longitude))
                .zoom(zoom)
                .build()
        )
    }
}
