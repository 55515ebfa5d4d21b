/*
 * Owns one MapView, built from the application context, hands it to the host and forwards the
 * host's lifecycle callbacks to it. initConfig and onMapReady each register their own getMapAsync
 * callback. initConfig sets gestures, info windows, the tile style from MapTileConfig, the
 * location display and the map info button. onMapReady wraps the ready MapboxMap in a new
 * MbMapDelegate for the caller. Following the Mapbox MapView contract, the lifecycle methods must
 * be called in step with the hosting screen.
 */
package de.torvero.mapbox.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.ui.util.openUrl
import de.torvero.map.core.config.MapConfig
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.delegate.MapViewDelegate
import de.torvero.map.core.ui.CoreMapView
import de.torvero.map.core.ui.util.areLocationPermissionsGranted
import de.torvero.mapbox.CustomInfoWindowAdapter
import de.torvero.mapbox.MapInfoDialogFragment
import de.torvero.mapbox.config.MapTileConfig
import javax.inject.Inject

class MbMapViewDelegate @Inject constructor(
    @ApplicationContext val context: Context,
    private val mapTileConfig: MapTileConfig,
    private val mapConfig: MapConfig
) : MapViewDelegate {

    /**
     * Created once at construction; mapView() and every lifecycle method act on this same
     * instance.
     */
    private val mapView = MapView(context)

    override fun mapView(): MapView = mapView

    /**
     * The location component is only activated inside the areLocationPermissionsGranted branch.
     */
    @SuppressLint("MissingPermission")
    override fun initConfig(coreMapView: CoreMapView, fragmentManager: FragmentManager) {
        mapView.getMapAsync { mapboxMap ->
            val context = coreMapView.context
            // Permissions are read once when the map is ready, and both the button's visibility
            // and the location display follow this snapshot until initConfig runs again.
            val areLocationPermissionsGranted = context.areLocationPermissionsGranted()
            coreMapView.myLocationButton().isVisible = areLocationPermissionsGranted
            mapboxMap.uiSettings.apply {
                isRotateGesturesEnabled = true
                isCompassEnabled = false
            }
            mapboxMap.setInfoWindowAdapter(
                CustomInfoWindowAdapter(
                    context
                )
            )
            // Activating the location component needs the loaded style, so it happens in
            // setStyle's callback, which passes the style as it.
            mapboxMap.setStyle(mapTileConfig.url) {
                if (areLocationPermissionsGranted) {
                    mapboxMap.locationComponent.apply {
                        activateLocationComponent(
                            LocationComponentActivationOptions.builder(context, it)
                                .locationComponentOptions(
                                    LocationComponentOptions.builder(context)
                                        .pulseEnabled(true)
                                        .build()
                                ).useDefaultLocationEngine(true)
                                .build()
                        )
                        isLocationComponentEnabled = true
                        // The user's location is drawn with its bearing, but the camera does not
                        // follow it.
                        cameraMode = CameraMode.NONE
                        renderMode = RenderMode.COMPASS
                    }
                }
            }
            coreMapView.mapInfoButton().setOnClickListener {
                MapInfoDialogFragment(
                    {
                        "https://www.maptiler.com/copyright/".openUrl(context)
                    },
                    {
                        "https://www.openstreetmap.org/copyright".openUrl(context)
                    }
                ).show(fragmentManager, "MapInfoFragment")
            }
        }
    }

    /**
     * Every call creates a fresh MbMapDelegate around the same MapboxMap once it is ready.
     */
    override fun onMapReady(onMapReady: (MapDelegate) -> Unit) {
        mapView.getMapAsync {
            onMapReady(MbMapDelegate(it, mapConfig))
        }
    }

    /**
     * The lifecycle calls below are passed straight through to mapView.
     */
    override fun onCreate(savedInstanceState: Bundle?) =
        mapView.onCreate(savedInstanceState)

    override fun onSaveInstanceState(outState: Bundle) =
        mapView.onSaveInstanceState(outState)

    override fun onStart() = mapView.onStart()

    override fun onResume() = mapView.onResume()

    override fun onPause() = mapView.onPause()

    override fun onStop() = mapView.onStop()

    override fun onLowMemory() = mapView.onLowMemory()

    override fun onDestroy() = mapView.onDestroy()
}
