/*
 * Controls a ready map: the camera, markers and polylines, click and idle listeners, and zone
 * layers. An instance reaches callers through the callback given to MapViewDelegate.onMapReady.
 * Model arguments such as ICameraPosition, IMarkerOptions and IPolylineOptions come from
 * MapCoreDelegate. Layer lookups return Flows of MapLayer values.
 */
package de.torvero.map.core.delegate

import android.content.Context
import android.content.res.Resources
import android.location.Location
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions
import de.torvero.map.core.model.MapLayer
import kotlinx.coroutines.flow.Flow

interface MapDelegate {

    fun initConfig(context: Context)

    fun setOnMarkerClickListener(listener: (IMarker) -> Boolean)

    fun cameraPosition(): ICameraPosition

    /**
     * May return null, unlike cameraPosition(), so callers must check the result.
     */
    fun newCameraPosition(cameraPosition: ICameraPosition): ICameraPosition?

    fun animateCamera(position: ICameraPosition)

    fun moveCamera(position: ICameraPosition)

    fun addMarker(context: Context, markerOptions: IMarkerOptions): IMarker

    fun addPolyline(polylineOptions: IPolylineOptions)

    fun addOnCameraIdleListener(listener: () -> Unit)

    fun addOnMapClickListener(listener: (ILatLng) -> Boolean)

    fun addOnMapLongClickListener(listener: (ILatLng) -> Boolean)

    /**
     * The optional cameraPosition comes before the required margins, so a call that omits it must
     * pass the margins as named arguments.
     */
    fun initDefaultLocation(
        cameraPosition: ICameraPosition? = null,
        marginTop: Double,
        marginBottom: Double
    )

    /**
     * Padding has no default and must always be passed, though null is allowed; location and zoom
     * can be left out.
     */
    fun renderLocation(
        location: Location? = null,
        padding: DoubleArray?,
        zoom: Double? = null
    )

    fun renderLayer(
        showVoi: Boolean,
        showNextBike: Boolean,
        isCargoBikeChecked: Boolean
    )

    fun renderIntermodalLayer(showNextBike: Boolean)

    /**
     * The result arrives as a Flow of nullable layers, so callers must collect it and handle null
     * emissions.
     */
    fun getLayer(point: ILatLng): Flow<MapLayer?>

    fun getIntermodalLayer(point: ILatLng): Flow<MapLayer?>

    fun moveCameraToMarker(
        marker: IMarker,
        oldPosition: ICameraPosition? = null
    )

    fun latLngBounds(): ILatLngBounds

    fun updateLatLngBounds(
        resources: Resources,
        latLngBounds: ILatLngBounds
    )

    fun getNewCameraPosition(
        height: Int,
        peekHeight: Int,
        slideOffset: Float,
        mapMarginTop: Float
    ): ICameraPosition
}
