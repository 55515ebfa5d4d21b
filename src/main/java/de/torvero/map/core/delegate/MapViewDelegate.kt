/*
 * Wraps the map View and receives the host's lifecycle callbacks and saved-state Bundles.
 * initConfig links it to a CoreMapView and FragmentManager, and onMapReady passes the MapDelegate
 * used for map operations to a callback.
 */
package de.torvero.map.core.delegate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import de.torvero.map.core.ui.CoreMapView

interface MapViewDelegate {

    fun mapView(): View

    fun onStart()

    fun onStop()

    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    fun onSaveInstanceState(outState: Bundle)

    fun onLowMemory()

    fun onDestroy()

    fun initConfig(
        coreMapView: CoreMapView,
        fragmentManager: FragmentManager
    )

    fun onMapReady(onMapReady: (MapDelegate) -> Unit)
}
