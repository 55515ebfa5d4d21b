/*
 * A screen that shows a route on a map, with a bottom sheet panel, a back button and a scan button
 * that appears only for bike routes. The activity-scoped RouteDetailsViewModel drives the scan
 * button and the station actions. The fragment's own RouteDetailsMapViewModel supplies polylines,
 * bounds, markers, layer info and the saved camera position. The map view gets no lifecycle of its
 * own, so each fragment callback forwards to it by hand. Once BottomSheetHelper reports the map
 * ready, map state is drawn and marker taps open a station sheet. The binding exists only from
 * onCreateView to onDestroyView.
 */
package de.torvero.route.ui.map.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.CommonBottomSheetDialog
import de.torvero.common.ui.util.isTalkBackEnabled
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.title
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.MapLayer
import de.torvero.map.core.ui.MapDialog
import de.torvero.map.core.ui.util.BottomSheetHelper
import de.torvero.map.core.ui.util.information
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsMapFragmentBinding
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.detail.model.RouteDetailsViewModel
import de.torvero.route.ui.map.model.RouteDetailsMapViewModel
import de.torvero.route.ui.map.model.RouteMapUiState
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
internal class RouteDetailsMapFragment : Hilt_RouteDetailsMapFragment() {

    /**
     * Scoped to the activity, so state, loadTripConfig and loadDeparture reach the instance that
     * other fragments of the same activity get this way.
     */
    private val viewModel: RouteDetailsViewModel by viewModels({ requireActivity() })
    private val mapViewModel by viewModels<RouteDetailsMapViewModel>()

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    @Inject
    lateinit var appFeature: AppFeature

    private var _binding: RouteDetailsMapFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, which is why the callbacks
     * that can run after the view is gone use _binding with safe calls.
     */
    private val binding: RouteDetailsMapFragmentBinding get() = _binding!!

    private lateinit var bottomSheetHelper: BottomSheetHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment, not per view, yet bound in every onViewCreated and destroyed
        // in every onDestroyView.
        bottomSheetHelper = BottomSheetHelper(resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RouteDetailsMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The map view needs onCreate with the saved bundle before its other lifecycle calls;
            // onSaveInstanceState later writes its state into that same bundle.
            coreMapView.mapView().onCreate(savedInstanceState)
            coreMapView.mapView().initConfig(coreMapView, parentFragmentManager)
            coreMapView.mapView().onMapReady(::initMap)

            // Forward the selected ticket type to the child fragment
            setFragmentResultListener("pick_ticket_type") { _, bundle ->
                val selectedTabIndex = bundle.getInt("selectTicketIndex")
                // Needs at least two child fragments, otherwise this throws; the second child gets
                // the index under the same key it arrived with.
                childFragmentManager.fragments[1].setFragmentResult("pick_ticket_type", bundleOf("selectTicketIndex" to selectedTabIndex))
            }

            back.getImageButton.setOnClickListener {
                findNavController().popBackStack()
            }
            coreMapView.filterButton().visibility = View.GONE

            bottomSheetHelper.bind(
                mapView = coreMapView,
                bottomSheet = fragmentContainer,
                isTalkBackEnabled = { requireContext().isTalkBackEnabled(viewLifecycleOwner, it) },
                onMapReadyCallback = { onMapReady(it) },
                cameraPositionCallback = { mapViewModel.saveRealTimeCameraPosition(it) }
            )

            // Collected in the fragment's scope, so renderUiState runs again on every state
            // emission.
            safeLaunchInFragment(viewModel.state, ::renderUiState)
            safeLaunchInFragment(mapViewModel.layerInfo, ::renderMapLayerInfo)
        }
    }

    private fun showScanFragment() {
        routeDelegate.ifPresent { delegate ->
            delegate.showCodeScan()
        }
    }

    /**
     * A map tap looks up the intermodal layer at that point, and the view model publishes it
     * through layerInfo, which renderMapLayerInfo turns into a dialog.
     */
    private fun initMap(mapDelegate: MapDelegate) {
        mapDelegate.addOnMapClickListener { latLng ->
            mapViewModel.getLayerInfo(mapDelegate.getIntermodalLayer(latLng))
            false
        }
    }

    private fun renderUiState(uiState: RouteDetailsUiState) = with(binding) {
        // Set again on every emission, so the button hides when a later route has no bikeItem.
        scan.visibility = if (uiState.route?.bikeItem != null) View.VISIBLE else View.GONE
        scan.getImageButton.setOnClickListener {
            showScanFragment()
        }
    }

    /**
     * Null content skips polylines, bounds and markers, but the intermodal layer is still rendered
     * from shouldShowFlexZone; addMarkers calls the lambda once for each marker option it wants
     * drawn.
     */
    private fun renderMapUiState(mapDelegate: MapDelegate, uiState: RouteMapUiState) {
        uiState.content?.polyline?.forEach { polyline ->
            mapDelegate.addPolyline(polyline)
        }
        uiState.content?.latLngBounds?.let {
            mapDelegate.updateLatLngBounds(requireContext().resources, it)
        }
        mapViewModel.addMarkers(uiState.content?.markers) { stationMarkerOption ->
            mapDelegate.addMarker(requireContext(), stationMarkerOption)
        }
        mapDelegate.renderIntermodalLayer(uiState.shouldShowFlexZone)
    }

    /**
     * The first action sets the station as destination of a new SectionedRoute and goes back up;
     * the second does nothing without a delegate or when showDepartureListActionId returns null.
     */
    private fun showStationBottomSheet(station: Station) {
        CommonBottomSheetDialog(
            name = station.title(),
            labelFirstName = R.string.verbindung_zu_diesem_punkt,
            labelSecondName = departureMenuLabel(),
            actionFirst = {
                viewModel.loadTripConfig(SectionedRoute(destination = station.toSectionedRouteStation()))
                findNavController().navigateUp()
            },
            actionSecond = {
                routeDelegate.ifPresent { delegate ->
                    delegate.showDepartureListActionId()?.let {
                        // Navigation to the action id happens only once loadDeparture invokes this
                        // callback.
                        viewModel.loadDeparture(station) {
                            findNavController().navigate(it)
                        }
                    }
                }

            },
            onDialogDismiss = {}
        ).show(parentFragmentManager, "StationBottomSheetDialog")
    }

    private fun renderMapLayerInfo(mapLayer: MapLayer) {
        val information = mapLayer.information()
        MapDialog(requireContext(), information.first, information.second).show()
    }

    override fun onStart() {
        super.onStart()
        binding.coreMapView.mapView().onStart()
    }

    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Removing the old callback first stops repeated resumes from stacking duplicates; tying
        // it to this fragment keeps it inactive while the fragment is not started.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this@RouteDetailsMapFragment) {
            findNavController().popBackStack()
        }
        binding.coreMapView.mapView().onResume()
        // Applied on each resume, so the status bar follows appFeature.showTransparentStatusBar
        // whenever this screen comes back.
        requireActivity().makeTransparentStatusBar(appFeature.showTransparentStatusBar)
    }

    override fun onPause() {
        binding.coreMapView.mapView().onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses _binding because the state can be saved after the view is already destroyed.
        _binding?.coreMapView?.mapView()?.onSaveInstanceState(outState)
    }

    override fun onStop() {
        binding.coreMapView.mapView().onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        _binding?.coreMapView?.mapView()?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map and the helper are torn down while the binding is still set, then the binding is
        // cleared to release the view.
        _binding?.coreMapView?.mapView()?.onDestroy()
        bottomSheetHelper.destroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each new camera position replaces the marker click listener, so moveCameraToMarker always
     * uses the latest saved position; for example, after the user pans, the next tap centers with
     * that newer position.
     */
    private fun onMapReady(mapDelegate: MapDelegate) {
        safeLaunchInFragment(mapViewModel.state) { renderMapUiState(mapDelegate, it) }
        safeLaunchInFragment(mapViewModel.realTimeCameraPosition) { position ->
            mapDelegate.setOnMarkerClickListener { marker ->
                mapDelegate.moveCameraToMarker(marker, position)
                mapViewModel.getStation(marker)?.let { showStationBottomSheet(it) }
                false
            }
        }
    }

    /**
     * A null second label is passed when departureMonitor.useWlbStation is set; otherwise the
     * departures label resource is used.
     */
    private fun departureMenuLabel(): Int? {
        return when {
            appFeature.departureMonitor.useWlbStation -> null
            else -> R.string.abfahrten_ab_diesem_punkt
        }
    }
}
