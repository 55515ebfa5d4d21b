/*
 * Adapts a Mapbox map to the shared MapDelegate contract by turning the I-model types for camera
 * positions, coordinates, markers, bounds and polylines into Mapbox types through extension
 * converters, acting on the single wrapped MapboxMap, and converting results back. Listeners are
 * wrapped so callers only ever see the I-model types. Camera methods either jump or animate, and
 * several start from the map's current camera, so their result depends on what was applied before.
 * Layer methods switch zone layers on the loaded style and look up, as a Flow, which of a given
 * set of layer ids lies under a point.
 */
package de.torvero.mapbox.delegate

import android.content.Context
import android.content.res.Resources
import android.location.Location
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import de.torvero.map.core.config.MapConfig
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import de.torvero.map.core.model.MapLayer
import de.torvero.mapbox.CustomInfoWindowAdapter
import de.torvero.mapbox.R
import de.torvero.mapbox.toCameraPosition
import de.torvero.mapbox.toCameraPositionWithoutZoom
import de.torvero.mapbox.toICameraPosition
import de.torvero.mapbox.toILatLng
import de.torvero.mapbox.toILatLngBounds
import de.torvero.mapbox.toIMarker
import de.torvero.mapbox.toLatLng
import de.torvero.mapbox.toLatLngBounds
import de.torvero.mapbox.toMarkerOptions
import de.torvero.mapbox.toPolylineOptions
import de.torvero.mapbox.layer.getLayer
import de.torvero.mapbox.layer.showVagRadIntermodalZone
import de.torvero.mapbox.layer.showVagRadZone
import de.torvero.mapbox.layer.showVoiZone
import de.torvero.mapbox.layer.vagRadIntermodalLayerIds
import de.torvero.mapbox.layer.vagRadLayerIds
import de.torvero.mapbox.layer.voiLayerIds
import kotlinx.coroutines.flow.Flow

internal class MbMapDelegate(
    private val mapboxMap: MapboxMap,
    private val mapConfig: MapConfig
) : MapDelegate {
    /**
     * Turns on rotation gestures, hides the compass and installs the custom info window adapter;
     * MbMapViewDelegate.initConfig applies the same settings when the map first becomes ready.
     */
    override fun initConfig(context: Context) {
        mapboxMap.uiSettings.apply {
            isRotateGesturesEnabled = true
            isCompassEnabled = false
        }
        mapboxMap.setInfoWindowAdapter(CustomInfoWindowAdapter(context))
    }

    override fun initDefaultLocation(cameraPosition: ICameraPosition?, marginTop: Double, marginBottom: Double) {
        // Because of where the elvis sits, target and zoom from mapConfig are set only when no
        // position is given; a given position keeps its own target and zoom.
        val position = cameraPosition
            ?.let {
                CameraPosition.Builder(it.toCameraPosition())
            } ?: CameraPosition.Builder()
            .target(LatLng(mapConfig.defaultLatitude, mapConfig.defaultLongitude))
            .zoom(mapConfig.defaultZoomLevel)
        // Applies to both branches and overrides any padding carried by cameraPosition, in the
        // order left, top, right, bottom, so only top and bottom margins are set.
        position
            .padding(0.0, marginTop, 0.0, marginBottom)
        this.mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position.build()))
    }

    /**
     * This one is set rather than added like the other listeners; the listener's Boolean goes back
     * to Mapbox, where true means the click was consumed.
     */
    override fun setOnMarkerClickListener(listener: (IMarker) -> Boolean) {
        mapboxMap.setOnMarkerClickListener {
            listener.invoke(it.toIMarker())
        }
    }

    override fun addOnCameraIdleListener(listener: () -> Unit) {
        mapboxMap.addOnCameraIdleListener {
            listener.invoke()
        }
    }

    /**
     * Added, not set, so each call stacks another listener on the map.
     */
    override fun addOnMapClickListener(listener: (ILatLng) -> Boolean) {
        mapboxMap.addOnMapClickListener {
            listener.invoke(it.toILatLng())
        }
    }

    override fun addOnMapLongClickListener(listener: (ILatLng) -> Boolean) {
        mapboxMap.addOnMapLongClickListener {
            listener.invoke(it.toILatLng())
        }
    }

    /**
     * The created Mapbox marker is wrapped again via toIMarker, so the returned IMarker refers to
     * the marker now on the map.
     */
    override fun addMarker(context: Context, markerOptions: IMarkerOptions): IMarker =
        mapboxMap.addMarker(markerOptions.toMarkerOptions(context)).toIMarker()

    override fun animateCamera(position: ICameraPosition) {
        mapboxMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                position.toCameraPosition()
            )
        )
    }

    override fun moveCamera(position: ICameraPosition) {
        mapboxMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                position.toCameraPosition()
            )
        )
    }

    override fun addPolyline(polylineOptions: IPolylineOptions) {
        mapboxMap.addPolyline(polylineOptions.toPolylineOptions())
    }

    /**
     * Starts from oldPosition as converted by toCameraPositionWithoutZoom, replaces the target
     * with the marker's position and reuses oldPosition's padding; zoom is not set here, so the
     * animation keeps whatever zoom that base carries.
     */
    override fun moveCameraToMarker(marker: IMarker, oldPosition: ICameraPosition?) {
        mapboxMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder(oldPosition?.toCameraPositionWithoutZoom())
                    .target(marker.position.toLatLng())
                    .padding(oldPosition?.padding)
                    .build()
            )
        )
    }

    /**
     * Fits the visible area to the bounds without animation. The mapPadding dimension is added to
     * each of the current camera's four paddings, with values truncated to Int; for example,
     * current padding [0, 120, 0, 300] with a mapPadding of 32 px gives left 32, top 152, right
     * 32, bottom 332. When the camera has no padding, a uniform mapPadding is used.
     */
    override fun updateLatLngBounds(resources: Resources, latLngBounds: ILatLngBounds) {
        mapboxMap.moveCamera(
            latLngBounds
                .toLatLngBounds()
                .let { bounds ->
                    val padding = resources.getDimensionPixelSize(R.dimen.mapPadding)
                    // Add the fixed map padding on top of the current camera padding
                    mapboxMap.cameraPosition.padding?.map { it.toInt() + padding }
                        ?.let { paddings ->
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                paddings[0],
                                paddings[1],
                                paddings[2],
                                paddings[3]
                            )
                        } ?: CameraUpdateFactory.newLatLngBounds(bounds, padding)
                }
        )
    }

    /**
     * Uses the given location, or otherwise the location component's last known one; when both are
     * null the camera stays where it is. The current camera is kept except for target, zoom (the
     * given one or the config default), padding, bearing and tilt, which are reset to 0 so the map
     * ends up north-up and flat.
     */
    override fun renderLocation(location: Location?, padding: DoubleArray?, zoom: Double?) {
        val zoomLevel = zoom ?: mapConfig.defaultZoomLevel
        (location ?: mapboxMap.locationComponent.lastKnownLocation)?.let {
            mapboxMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder(mapboxMap.cameraPosition)
                        .target(LatLng(it.latitude, it.longitude))
                        .zoom(zoomLevel)
                        .padding(padding)
                        .bearing(0.0)
                        .tilt(0.0)
                        .build()
                )
            )
        }
    }

    override fun cameraPosition(): ICameraPosition = mapboxMap.cameraPosition.toICameraPosition()

    /**
     * The bounds come from the projection's visible region, so they include any area covered by
     * padding.
     */
    override fun latLngBounds(): ILatLngBounds =
        mapboxMap.projection.visibleRegion.latLngBounds.toILatLngBounds()

    /**
     * Computes a position without moving the map. The bottom padding equals trunc(height *
     * slideOffset) + peekHeight - peekHeight * slideOffset, which grows from peekHeight at offset
     * 0 to height at offset 1; for example, height 1000, peekHeight 200 and offset 0.5 give 500 +
     * 200 - 100 = 600.
     */
    override fun getNewCameraPosition(
        height: Int,
        peekHeight: Int,
        slideOffset: Float,
        mapMarginTop: Float
    ): ICameraPosition = CameraPosition.Builder(mapboxMap.cameraPosition)
        .padding(
            0.0,
            mapMarginTop.toDouble(),
            0.0,
            (height * slideOffset).toInt()
                .plus(peekHeight).toDouble() - peekHeight * slideOffset
        )
        .build()
        .toICameraPosition()

    /**
     * Resolves the update against the map to read the camera it would produce, without applying
     * it; returns null when Mapbox yields no position.
     */
    override fun newCameraPosition(cameraPosition: ICameraPosition): ICameraPosition? =
        CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition())
            .getCameraPosition(mapboxMap)?.toICameraPosition()

    /**
     * getStyle runs the block once the style has loaded. Voi zones follow showVoi, while the VAG
     * Rad zones take both the cargo bike flag and the next bike flag.
     */
    override fun renderLayer(showVoi: Boolean, showNextBike: Boolean, isCargoBikeChecked: Boolean) {
        mapboxMap.getStyle { style ->
            style.showVoiZone(showVoi)
            style.showVagRadZone(isCargoBikeChecked, showNextBike)
        }
    }

    override fun renderIntermodalLayer(showNextBike: Boolean) {
        mapboxMap.getStyle { style ->
            style.showVagRadIntermodalZone(showNextBike)
        }
    }

    /**
     * Searches the Voi and VAG Rad layer ids together, whereas getIntermodalLayer searches only
     * the intermodal ids.
     */
    override fun getLayer(point: ILatLng): Flow<MapLayer?> =
        mapboxMap.getLayer(point.toLatLng(), voiLayerIds() + vagRadLayerIds())

    override fun getIntermodalLayer(point: ILatLng): Flow<MapLayer?> =
        mapboxMap.getLayer(
            point.toLatLng(),
            vagRadIntermodalLayerIds()
        )
}
