/*
 * Lets the user tap a map to choose where a bike is returned. Once the map is ready, the code asks
 * for location permission; the callback then configures the map and loads the current location,
 * which is drawn as it arrives. Each tap stores its point in the activity-scoped EndRideViewModel
 * and replaces the single return marker.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.ui.util.askRunTimePermission
import de.torvero.common.ui.util.getMarkerIconFromDrawable
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.map.core.delegate.MapCoreDelegate
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.IMarker
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ReturnBikeMapBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel

import javax.inject.Inject

/**
 * Fragment that lets the user pick the bike return location on a map.
 */
@AndroidEntryPoint
internal class ReturnBikeMapFragment : Hilt_ReturnBikeMapFragment<ReturnBikeMapBinding>(R.layout.return_bike_map) {

    override val binding by viewBinding(ReturnBikeMapBinding::bind)

    /**
     * Scoped to the host activity, so the return location set here outlives this fragment's
     * dismissal.
     */
    private val viewModel: EndRideViewModel by activityViewModels()

    @Inject
    lateinit var mapCoreDelegate: MapCoreDelegate
    /**
     * The only marker this screen draws; it stays null until the first tap.
     */
    private var currentMarker: IMarker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        toolbar.run {
            setTitle(R.string.bike_return_stations_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener { dismiss() }
        }

        // All work that needs the MapDelegate waits until onMapReady, which receives it.
        coreMapView.mapView().onMapReady(::onMapReady)

        // Next only dismisses, because each tap has already stored the location in the view model.
        next.setOnClickListener { dismiss() }
    }

    private fun onMapReady(mapDelegate: MapDelegate) {
        // Map config and loading the location run only inside the lambda given to
        // askRunTimePermission.
        askRunTimePermission(ACCESS_FINE_LOCATION) {
            binding.coreMapView.mapView().initConfig(binding.coreMapView, parentFragmentManager)
            viewModel.loadCurrentLocation()
        }
        // Padding is read once here and reused for every location drawn below.
        val padding = mapDelegate.cameraPosition().padding

        safeLaunchInFragment(this, viewModel.location) { location ->
            mapDelegate.renderLocation(location, padding)
        }

        mapDelegate.addOnMapClickListener {
            viewModel.setReturnLocation(it)
            // The old marker is removed before the new one is added, so at most one return marker
            // is shown.
            currentMarker?.let {
                it.remove()
                currentMarker = null
            }
            currentMarker = mapDelegate.addMarker(
                requireContext(),
                mapCoreDelegate.markerOptions(
                    title = "Return Bike",
                    position = it,
                    icon = returnBikeMarker(requireContext())?.let { icon ->
                        mapCoreDelegate.icon(getMarkerIconFromDrawable(icon))
                    }
                )
            )
            true
        }
    }

    private fun returnBikeMarker(context: Context) = ContextCompat.getDrawable(
        context,
        R.drawable.ic_map_bike_return_marker
    )
}
