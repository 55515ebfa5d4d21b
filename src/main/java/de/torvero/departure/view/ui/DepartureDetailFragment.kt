/*
 * Shows a departure's detail list beside a map, with one view model feeding the list and another
 * feeding the map. onViewCreated binds the map and bottom sheet through BottomSheetHelper and
 * sends each detail state to the list adapter. Once the map is ready, onMapReady draws map state
 * as polylines, bounds and markers, and opens a station bottom sheet on marker taps. The
 * fragment's lifecycle callbacks are forwarded to the map view, so map calls belong between
 * onCreateView and onDestroyView. The isInitial flag makes the first onStart after each view
 * creation skip the refresh.
 */
package de.torvero.departure.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.error.ui.showRefreshMessageOrError
import de.torvero.common.ui.CommonBottomSheetDialog
import de.torvero.common.ui.util.isTalkBackEnabled
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.title
import de.torvero.departure.R
import de.torvero.departure.databinding.DepartureDetailFragmentBinding
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.departure.view.model.DepartureDetailMapViewModel
import de.torvero.departure.view.model.DepartureDetailUiState
import de.torvero.departure.view.model.DepartureDetailViewModel
import de.torvero.departure.view.model.DepartureMapUiState
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.ui.util.BottomSheetHelper
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class DepartureDetailFragment : Hilt_DepartureDetailFragment() {

    /**
     * Backing field, set in onCreateView and nulled in onDestroyView; callbacks that may run
     * without a view read it directly rather than through binding.
     */
    private var _binding: DepartureDetailFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * Built in onCreate because it needs resources, bound anew in every onViewCreated and
     * destroyed in onDestroyView.
     */
    private lateinit var bottomSheetHelper: BottomSheetHelper

    /**
     * When the Optional is empty, the station sheet's route action does nothing.
     */
    @Inject
    lateinit var departureDelegate: Optional<DepartureDelegate>

    private val departureDetailViewModel: DepartureDetailViewModel by viewModels()
    private val departureDetailMapViewModel: DepartureDetailMapViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives each view; a route passed back from the
     * list triggers refresh(route).
     */
    private val listAdapter: DepartureDetailAdapter = DepartureDetailAdapter { route ->
        departureDetailViewModel.refresh(route)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset on every view creation so the onStart that follows does not refresh a freshly
        // loaded screen.
        isInitial = true
        _binding = DepartureDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view gets the saved bundle so it can restore its own state.
        binding.coreMapView.mapView().onCreate(savedInstanceState)
        binding.back.getImageButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.coreMapView.filterButton().visibility = View.GONE
        bottomSheetHelper.bind(
            mapView = binding.coreMapView,
            bottomSheet = binding.bottomSheet,
            onMapReadyCallback = ::onMapReady,
            isTalkBackEnabled = { requireContext().isTalkBackEnabled(viewLifecycleOwner, it) },
        )
        binding.coreMapView.mapView().initConfig(binding.coreMapView, parentFragmentManager)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        // Every DepartureDetailUiState emitted by the view model is passed to renderDetailUiState.
        safeLaunchInFragment(
            this@DepartureDetailFragment,
            departureDetailViewModel.state,
            ::renderDetailUiState
        )
    }

    /**
     * With null content no polylines or bounds are applied, and addMarkers receives null; each
     * marker it yields is drawn through the delegate.
     */
    private fun renderMapUiState(mapDelegate: MapDelegate, state: DepartureMapUiState) {
        state.content?.let { mapContent ->
            mapContent.polyline?.forEach { polylineConfig ->
                mapDelegate.addPolyline(polylineConfig)
            }
        }
        state.content?.let {
            it.latLngBounds?.let {
                mapDelegate.updateLatLngBounds(requireContext().resources, it)
            }
        }
        departureDetailMapViewModel.addMarkers(state.content?.markers) {
            mapDelegate.addMarker(requireContext(), it)
        }
    }

    private var isInitial = true

    /**
     * Example: the first onStart after onCreateView only flips isInitial to false; a later onStart
     * on the same view, such as after returning from the background, calls refresh().
     */
    private fun refresh() {
        when (isInitial) {
            true -> isInitial = false
            else -> departureDetailViewModel.refresh()
        }
    }

    private fun renderDetailUiState(state: DepartureDetailUiState) {
        // The error is shown only once loading has finished, while the list receives every state
        // regardless.
        if (state.error != null && !state.isLoading) {
            view?.let { view ->
                view.showRefreshMessageOrError(state.error)
            }
        }
        listAdapter.setData(state)
    }

    /**
     * Passed to BottomSheetHelper as the map-ready callback, so map state is collected only after
     * a MapDelegate exists.
     */
    internal fun onMapReady(mapDelegate: MapDelegate) {
        safeLaunchInFragment(this@DepartureDetailFragment, departureDetailMapViewModel.state) { state ->
            renderMapUiState(mapDelegate, state)
        }
        mapDelegate.setOnMarkerClickListener { marker ->
            mapDelegate.moveCameraToMarker(marker)
            departureDetailMapViewModel.getStation(marker)?.let { station ->
                showStationBottomSheet(station)
            }
            // The listener returns false, so the click is not reported as consumed.
            false
        }
    }

    private fun showStationBottomSheet(station: Station) {
        CommonBottomSheetDialog(
            station.title(),
            R.string.verbindung_zu_diesem_punkt,
            R.string.abfahrten_ab_diesem_punkt,
            {
                // Builds a SectionedRoute with the tapped station as destination, loads its trip
                // config, and navigates to the route list in the completion callback.
                departureDelegate.ifPresent { departureDelegate ->
                    departureDetailMapViewModel.loadTripConfig(
                        SectionedRoute(destination = station.toSectionedRouteStation())
                    ) {
                        findNavController().navigate(
                            departureDelegate.showRouteListActionId(),
                        )
                    }
                }
            },
            {
                // Loads departures for the station, then returns to the previous screen.
                departureDetailViewModel.loadDeparture(station)
                findNavController().navigateUp()
            },
            { }
        ).show(parentFragmentManager, "StationBottomSheetDialog")
    }

    override fun onStart() {
        super.onStart()
        binding.coreMapView.mapView().onStart()
        refresh()
    }

    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // The previous callback is removed first, so repeated resumes never stack several back
        // handlers; the back button from onViewCreated reaches this handler through the
        // dispatcher.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this@DepartureDetailFragment
        ) {
            findNavController().popBackStack()
        }
        binding.coreMapView.mapView().onResume()
        // Reapplied on each resume because the status bar setting belongs to the activity and
        // other screens may change it.
        requireActivity().makeTransparentStatusBar(appFeature.showTransparentStatusBar)
    }

    override fun onPause() {
        // The map is paused before super, and stopped before super in onStop, mirroring the start
        // order.
        binding.coreMapView.mapView().onPause()
        super.onPause()
        departureDetailViewModel.onPaused()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Can run after onDestroyView, so the nullable binding is used.
        _binding?.let { binding ->
            binding.coreMapView.mapView().onSaveInstanceState(outState)
        }
    }

    override fun onStop() {
        binding.coreMapView.mapView().onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        // May arrive without a view, hence the null check.
        _binding?.let { binding ->
            binding.coreMapView.mapView().onLowMemory()
        }
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed and the helper torn down before the binding is cleared; later use
        // of binding then fails in checkNotNull.
        _binding?.let { binding ->
            binding.coreMapView.mapView().onDestroy()
        }
        bottomSheetHelper.destroy()
        super.onDestroyView()
        _binding = null
    }
}
