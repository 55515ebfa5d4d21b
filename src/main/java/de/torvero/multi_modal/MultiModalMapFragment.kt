/*
 * Hosts a map view together with a nested navigation host that sits in a bottom sheet over the
 * map. The fragment forwards its lifecycle calls to the map view. It collects view-model flows to
 * draw markers, locations, errors, layer info and the filter button state. Marker clicks are
 * routed by marker type, either to vehicle screens in the nested host or to bottom-sheet dialogs
 * that load a trip config and open the route or departure list. Every feature backed by an
 * Optional delegate acts only when that delegate is present. The bottom-sheet state is saved to
 * MapViewModel on pause and before map actions, and reapplied when the view is created.
 */
package de.torvero.multi_modal

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.MarkerType
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.isNextBikeBike
import de.torvero.common.data.entity.isNextBikeStation
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.util.toStation
import de.torvero.common.map.view.ui.PoiWithDetailsBottomSheetDialog
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.view.ui.MapFiltersFragment
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.CommonBottomSheetDialog
import de.torvero.common.ui.badgeNotification
import de.torvero.common.ui.util.askRunTimePermission
import de.torvero.common.ui.util.distinctUntilChanged
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.isTalkBackEnabled
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.title
import de.torvero.common.util.startPhoneIntent
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.MapLayer
import de.torvero.map.core.ui.MapDialog
import de.torvero.map.core.ui.util.BottomSheetHelper
import de.torvero.map.core.ui.util.information
import de.torvero.multi_modal.databinding.MultiModalMapBinding
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel
import de.torvero.multi_modal.onboarding.ui.util.createMapSettingBalloon
import de.torvero.multi_modal.onboarding.ui.util.createQrScanBalloon

import java.util.Optional

import javax.inject.Inject

import jonathanfinerty.once.Once

import kotlin.jvm.optionals.getOrNull

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MultiModalMapFragment : Hilt_MultiModalMapFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Callbacks that may run without a
     * view (onSaveInstanceState, onLowMemory, onDestroyView) use _binding with safe calls rather
     * than binding, which throws when it is null.
     */
    private var _binding: MultiModalMapBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * Each use goes through ifPresent or getOrNull, so an empty Optional turns the matching action
     * into a no-op instead of a crash.
     */
    @Inject
    lateinit var multiModalDelegate: Optional<MultiModalDelegate>

    @Inject
    lateinit var multiModalNavigationDelegate: Optional<MultiModalNavigationDelegate>

    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    /**
     * routeMapViewModel and mapViewModel are scoped to this fragment. multiModalNavViewModel and
     * onboardingViewModel are scoped to the activity, so other fragments of the same activity
     * reach the same instances.
     */
    private val routeMapViewModel: RouteMapViewModel by viewModels()
    internal val mapViewModel: MapViewModel by viewModels()
    private val multiModalNavViewModel: MultiModalNavViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingConductorViewModel by activityViewModels()

    /**
     * Needs resources, so it is created in onCreate. It is bound once the first map state arrives
     * and destroyed in onDestroyView.
     */
    private lateinit var bottomSheetHelper: BottomSheetHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(resources)
        // Registered in onCreate rather than with the view, so a result under the key FILTERS is
        // still delivered after the view is recreated. The "data" list of MapFilter goes to
        // mapViewModel.useFilter.
        setFragmentResultListener("FILTERS") { _, bundle ->
            val data = when {
                // API 33 added the class-typed overload; older versions only have the deprecated
                // untyped call.
                Build.VERSION.SDK_INT >= 33 -> bundle.getParcelableArrayList(
                    "data", MapFilter::class.java
                )

                else -> @Suppress("DEPRECATION") bundle.getParcelableArrayList<MapFilter>("data")
            }

            // A bundle without "data" leaves the current filters unchanged.
            data?.let {
                mapViewModel.useFilter(it.toList())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MultiModalMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nested host gets its graph from the navigation delegate. Without that delegate no
        // graph is set here.
        multiModalNavigationDelegate.ifPresent { delegate ->
            val navHostFragment =
                binding.fragmentContainer.getFragment<NavHostFragment>()
            val navController = navHostFragment.navController
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(
                delegate.multiModalDashboardNavGraph()
            )
            navController.graph = graph
        }
        // Reapplies the sheet state saved at the last pause before the map and sheet helper are
        // set up.
        resetBottomSheetState()

        // The saved bundle is forwarded so the map view can restore itself. The later lifecycle
        // callbacks forward onStart, onResume, onPause, onStop and onDestroy in the same way.
        binding.coreMapView.mapView().onCreate(savedInstanceState)

        // The scan button shows only when both the NextBike and the Voi nav ids exist. A missing
        // delegate makes both null and hides it.
        binding.scan.isVisible =
            multiModalNavigationDelegate.getOrNull()?.showNextBikeNavId() != null && multiModalNavigationDelegate.getOrNull()
                ?.showVoiNavId() != null

        binding.scan.getImageButton.setOnClickListener {
            multiModalDelegate.ifPresent {
                it.showCodeScan()
            }
        }

        // Reads the group's checked id instead of the listener arguments. Any check change,
        // including the programmatic check() in renderMapViewUiState, is reported to
        // vehicleDelegate.
        binding.bikeToggleButtonGroup.addOnButtonCheckedListener { _, _, _ ->
            vehicleDelegate.ifPresent {
                it.selectCargoBike(binding.bikeToggleButtonGroup.checkedButtonId == R.id.cargoButton)
            }
        }

        // The vehicle delegate's cargo flag flows back into mapViewModel, whose state then drives
        // the toggle group in renderMapViewUiState.
        vehicleDelegate.getOrNull()?.let { delegate ->
            safeLaunchInFragment(delegate.isCargoBikeCheckedSharedFlow) {
                mapViewModel.selectCargoBike(it)
            }
        }

        binding.back.getImageButton.setOnClickListener {
            binding.fragmentContainer.findNavController()?.popBackStack()
        }

        binding.coreMapView.filterButton().getImageButton.setOnClickListener {
            parentFragmentManager.show(MapFiltersFragment())
        }

        // Both calls register collectors and listeners that need a live MapDelegate, so all map
        // work waits until the map is ready.
        binding.coreMapView.mapView().onMapReady { mapDelegate ->
            onMapReady(mapDelegate)
            initMap(mapDelegate)
        }

        // take(1) means only the first state binds the helper with the saved camera position and
        // sheet state. Later states are handled by renderMapViewUiState.
        safeLaunchInFragment(mapViewModel.state.take(1)) { state ->
            bottomSheetHelper.bind(
                binding.coreMapView,
                binding.fragmentContainer,
                state.savedCameraPosition,
                state.bottomSheetState,
                isTalkBackEnabled = { callback -> requireContext().isTalkBackEnabled(viewLifecycleOwner, callback) },
                onMapReadyCallback = {
                    BottomSheetBehavior.from(binding.fragmentContainer).state =
                        BottomSheetBehavior.STATE_COLLAPSED
                },
                cameraPositionCallback = { mapViewModel.saveRealTimeCameraPosition(it) },
            )
        }

        // Pops the nested host back to dashboardFragment and keeps it on the stack, because
        // inclusive is false.
        safeLaunchInFragment(multiModalNavViewModel.popToRoot) {
            binding.fragmentContainer.findNavController()?.popBackStack(destinationId = R.id.dashboardFragment, false)
        }

        safeLaunchInFragment(multiModalNavViewModel.onBackPressed) { navigateUp ->
            // Tells whether the sheet had a screen to go back from; at its start the press goes on.
            navigateUp(binding.fragmentContainer.findNavController()?.navigateUp() == true)
        }

        // The same intent flow is collected twice: once by mapViewModel, limited to the RESUMED
        // state, and once by handleMultiModalIntent below.
        safeLaunchInFragment(
            Lifecycle.State.RESUMED,
            multiModalNavViewModel.intent,
            mapViewModel::handleMultiModalIntent
        )

        safeLaunchInFragment(multiModalNavViewModel.intent, ::handleMultiModalIntent)

        safeLaunchInFragment(mapViewModel.error, ::renderMapError)
        safeLaunchInFragment(mapViewModel.layerInfo, ::renderMapLayerInfo)

        // initConfig runs whether or not the permission is granted. The current location is loaded
        // only when it is granted and only the first time in each app session. markDone makes
        // later beenDone checks true, so recreating the view does not recenter the map.
        askRunTimePermission(Manifest.permission.ACCESS_FINE_LOCATION) { isGranted ->
            binding.coreMapView.mapView().initConfig(binding.coreMapView, parentFragmentManager)
            if (isGranted && !Once.beenDone(Once.THIS_APP_SESSION, "show_current_location")) {
                Once.markDone("show_current_location")
                mapViewModel.loadCurrentLocation()
            }
        }

        // Tooltip requests from the shared onboarding view model are shown as balloons by
        // handleTooltips.
        safeLaunchInFragment(onboardingViewModel.show, ::handleTooltips)
    }

    override fun onStart() {
        super.onStart()
        binding.coreMapView.mapView().onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.coreMapView.mapView().onResume()

        // Added in onResume and removed in onPause, so the back button only follows destination
        // changes while the fragment is resumed, and repeated resumes never register the listener
        // twice.
        binding.fragmentContainer.findNavController()?.addOnDestinationChangedListener(destinationChangeListener)

        requireActivity().makeTransparentStatusBar(appFeature.showTransparentStatusBar)
    }

    override fun onPause() {
        // The sheet state is read from its behavior and stored before the map view pauses.
        // resetBottomSheetState reapplies it on the next view creation.
        saveBottomSheetState()
        binding.coreMapView.mapView().onPause()
        binding.fragmentContainer.findNavController()?.removeOnDestinationChangedListener(destinationChangeListener)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Can run after onDestroyView, so the binding is reached through safe calls.
        _binding?.coreMapView?.mapView()?.onSaveInstanceState(outState)
    }

    override fun onStop() {
        binding.coreMapView.mapView().onStop()
        // mapViewModel.clear is called here and again in onDestroyView.
        mapViewModel.clear()
        super.onStop()
    }

    override fun onLowMemory() {
        _binding?.coreMapView?.mapView()?.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        // The map view is destroyed and the helper released before super. The binding is dropped
        // last, so these calls still find the views.
        _binding?.coreMapView?.mapView()?.onDestroy()
        mapViewModel.clear()
        bottomSheetHelper.destroy()
        super.onDestroyView()
        _binding = null
    }


    // region MapViewUiState

    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            multiModalNavigationDelegate.ifPresent { delegate ->
                binding.back.isVisible = destination.id != delegate.dashboardId()
            }
        }

    /**
     * The camera padding is read once when the map becomes ready and reused for every emission of
     * both location flows.
     */
    fun onMapReady(mapDelegate: MapDelegate) {
        val padding = mapDelegate.cameraPosition().padding
        safeLaunchInFragment(mapViewModel.currentLocation) {
            LocationRenderer(mapDelegate, padding)(it)
        }
        safeLaunchInFragment(mapViewModel.pdkLocation) {
            LocationRendererAndReset(mapDelegate, padding, this)(it)
        }
    }

    internal fun initMap(mapDelegate: MapDelegate) {
        // addMarker and changeMarker build flows around the given callback. Collecting them with
        // no handler just runs them, and each marker they emit is added to this map.
        safeLaunchInFragment(mapViewModel.addMarker { mapDelegate.addMarker(requireContext(), it) })
        safeLaunchInFragment(mapViewModel.changeMarker { mapDelegate.addMarker(requireContext(), it) })
        // Passes the map object id of the first current reservation, or null when there is none,
        // so the view model can update the reservation marker.
        safeLaunchInFragment(multiModalNavViewModel.currentAggregations()) { currentAggregation ->
            val mapObjectId = currentAggregation.currentReservations.firstOrNull()?.mapObjectId
            mapViewModel.updateReserveMarker(mapObjectId) {
                mapDelegate.addMarker(requireContext(), it)
            }
        }
        // Collected with no handler, so only the flow's own side effects run.
        safeLaunchInFragment(mapViewModel.markerState)
        safeLaunchInFragment(mapViewModel.state) { state ->
            renderMapViewUiState(mapDelegate, state)
        }
        safeLaunchInFragment(mapViewModel.customMarker) { (station, marker) ->
            showCustomMarkerBottomSheet(station, marker)
        }

        // The camera moves to any clicked marker first. A marker with no matching map object gets
        // nothing more.
        mapDelegate.setOnMarkerClickListener { marker ->
            mapDelegate.moveCameraToMarker(marker, mapViewModel.state.value.realTimeCameraPosition)
            mapViewModel.findMapObject(marker)?.let { mapObject ->
                when {
                    // NextBike bikes and stations are matched before the type checks. CabStation
                    // and PoiWithDetails share the detailed sheet, and every other type falls
                    // through to the plain POI sheet. The Boolean results of the handlers are
                    // ignored.
                    mapObject.markerType.isNextBikeBike() || mapObject.markerType.isNextBikeStation() -> handleOnNextBikeMarkerClick(mapObject)
                    mapObject.markerType is MarkerType.VoiScooter -> handleOnVoiMarkerClick(mapObject)
                    mapObject.markerType is MarkerType.Station -> showStationBottomSheet(mapObject)
                    mapObject.markerType is MarkerType.CabStation || mapObject.markerType is MarkerType.PoiWithDetails -> showPoiWithDetailsBottomSheet(
                        mapObject
                    )

                    else -> showPoiBottomSheet(mapObject)
                }
            }
            false
        }

        // Once the camera settles, the zoom label is updated, the visible bounds go to the view
        // model as north, south, east and west, and the camera position is saved.
        mapDelegate.addOnCameraIdleListener {
            binding.coreMapView.setZoomLevel(mapDelegate.cameraPosition().zoom, mapViewModel.isProduction())
            val bounds = mapDelegate.latLngBounds()
            mapViewModel.onCameraChanged(
                bounds.northEast.latitude,
                bounds.southWest.latitude,
                bounds.northEast.longitude,
                bounds.southWest.longitude,
                mapDelegate.cameraPosition().zoom
            )
            mapViewModel.saveCameraPosition(mapDelegate.cameraPosition())
        }

        // Custom markers are added only while the nested host shows the dashboard. If the
        // navigation delegate is absent, its id is null and the check passes only when the host
        // has no current destination.
        mapDelegate.addOnMapLongClickListener { coordinate ->
            if (getCurrentDestinationId() == multiModalNavigationDelegate.getOrNull()?.dashboardId()) {
                mapViewModel.addCustomMarker(requireContext(), coordinate) {
                    mapDelegate.addMarker(requireContext(), it)
                }
            }
            true
        }

        // A tap asks the view model for information on the layer at that point. A result is shown
        // through renderMapLayerInfo.
        mapDelegate.addOnMapClickListener { point ->
            mapViewModel.getLayerInfo(mapDelegate.getLayer(point))
            false
        }
    }

    internal fun renderMapError(throwable: Throwable) {
        // A short toast shows the error's localized message.
        Toast.makeText(requireContext(), throwable.toLocalizedMessage(resources), Toast.LENGTH_SHORT).show()
    }

    /**
     * Offers routes to or from a long-pressed point. Dismissing the sheet removes the temporary
     * marker, if one was passed.
     */
    private fun showCustomMarkerBottomSheet(station: Station, marker: IMarker? = null) {
        CommonBottomSheetDialog(
            name = station.title(),
            labelFirstName = R.string.verbindung_zu_diesem_punkt,
            labelSecondName = R.string.verbindung_ab_diesem_punkt,
            actionFirst = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(destination = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            actionSecond = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(origin = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            onDialogDismiss = {
                marker?.remove()
            }
        ).apply {
            // The tag lets the fragment manager tell this sheet apart from the station and POI
            // sheets. The map's own manager: inside apply, parentFragmentManager is the sheet's.
            show(this@MultiModalMapFragment.parentFragmentManager, "ConnectionBottomSheet")
        }
    }

    private fun getCurrentDestinationId(): Int? {
        // Requires the container to hold a NavHostFragment, because the cast throws otherwise. The
        // result is null when the host has no current destination.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return navHostFragment.navController.currentDestination?.id
    }

    internal fun renderMapLayerInfo(layer: MapLayer){
        // The first text of the pair and the second text of the pair both go to the dialog.
        val texts = layer.information()
        MapDialog(requireContext(), texts.first, texts.second).show()
    }


    private fun renderMapViewUiState(mapDelegate: MapDelegate, state: MapViewUiState) = with(binding) {
        bikeToggleButtonGroup.isVisible = state.showNextBike
        // check() also fires the toggle group listener registered in onViewCreated.
        bikeToggleButtonGroup.check(if (state.isCargoBikeChecked) R.id.cargoButton else R.id.bikeButton)

        binding.coreMapView.filterButton().apply {
            isVisible = state.showFilterButton
            // Default filters show the plain icon without a badge. Any changed filter shows the
            // badge and the filled icon.
            if (state.isMapFilterDefaultSettings) {
                // no filters set
                badgeNotification(shouldShow = false)
                getImageButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter))
            } else {
                // filters set
                badgeNotification()
                getImageButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.cog_filled))
            }
        }

        // Layer visibility follows the same flags as the toggle group.
        mapDelegate.renderLayer(
            showVoi = state.showVoi,
            showNextBike = state.showNextBike,
            isCargoBikeChecked = state.isCargoBikeChecked
        )
    }

    /**
     * Navigation intents go through findNavController with safeNavigate. Map actions go to
     * mapViewModel.
     */
    internal fun handleMultiModalIntent(intent: MultiModalIntent) {
        when (intent) {
            is MultiModalIntent.Navigation -> when (intent) {
                MultiModalIntent.Navigation.ShowRouteDetails -> {
                    multiModalNavigationDelegate.ifPresent { delegate ->
                        delegate.showRouteDetailsNavId()?.let {
                            findNavController()?.safeNavigate(it)
                        }
                    }
                }

                MultiModalIntent.Navigation.ShowDepartureList -> showDepartureList()
                MultiModalIntent.Navigation.ShowRouteList -> showRouteList()
                // The ticketing callback gets a purchase option. The route delegate turns it into
                // a nav id and bundle, with fromRoute false. Navigation happens only when the
                // delegate returns a pair.
                MultiModalIntent.Navigation.BuyTicket -> routeMapViewModel.showTicketingTab { option ->
                    routeDelegate.ifPresent { delegate ->
                        delegate.showPurchaseOption(option, fromRoute = false)?.let { (navId, bundle) ->
                            findNavController()?.safeNavigate(navId, bundle)
                        }
                    }
                }

                MultiModalIntent.Navigation.ShowMyTickets -> {
                    // showMyTickets is run in lifecycleScope.
                    lifecycleScope.launch {
                        multiModalNavigationDelegate.getOrNull()?.showMyTickets()
                    }
                }
            }

            is MultiModalIntent.MapAction -> {
                // ShowAllMarkers is the only map action that does not save the current sheet state
                // first.
                if (intent !is MultiModalIntent.MapAction.ShowAllMarkers) {
                    saveBottomSheetState()
                }
                mapViewModel.mapAction(intent)
            }
        }
    }

    private fun showRouteList() {
        // Uses navigate rather than safeNavigate.
        multiModalNavigationDelegate.ifPresent { delegate ->
            findNavController()?.navigate(delegate.showRouteListNavId())
        }
    }

    private fun showDepartureList() {
        routeDelegate.ifPresent { delegate ->
            delegate.showDepartureListActionId()?.let { navId ->
                findNavController()?.safeNavigate(navId)
            }
        }
    }

    /**
     * The selected object is always stored first. Without a nested nav controller, nothing else
     * happens. On the NextBike aggregation screen the vehicle info direction opens directly.
     * Elsewhere the map switches to NextBike and navigates to the info id, but only when
     * distinctUntilChanged returns a controller.
     */
    private fun handleOnNextBikeMarkerClick(marker: MapObject.Marker): Boolean {
        vehicleDelegate.ifPresent {
            it.updateSelectedMapObject(marker)
        }
        val navController = fragmentContainerNavController() ?: return true
        if (getCurrentDestinationId() == multiModalNavigationDelegate.getOrNull()?.nextBikeAggregationId()) {
            vehicleDelegate.ifPresent {
                navController.safeNavigate(it.showNextBikeVehicleInfoNavDirection())
            }
        } else {
            multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowNextBike)
            multiModalNavigationDelegate.getOrNull()?.showNextBikeVehicleInfoNavId()?.let { navId ->
                navController.distinctUntilChanged(navId)?.safeNavigate(navId)
            }
        }
        return true
    }

    /**
     * Works like the NextBike handler. Here the info screen is reached through a fresh container
     * lookup, and the switch to Voi runs inside safeLaunchInFragment.
     */
    private fun handleOnVoiMarkerClick(marker: MapObject.Marker): Boolean {
        vehicleDelegate.ifPresent {
            it.updateSelectedMapObject(marker)
        }
        val navController = fragmentContainerNavController() ?: return true

        if (getCurrentDestinationId() == multiModalNavigationDelegate.getOrNull()?.voiAggregationId()) {
            vehicleDelegate.ifPresent {
                binding.fragmentContainer.findNavController()?.safeNavigate(it.showVoiVehicleInfoNavDirection())
            }
        } else {
            safeLaunchInFragment {
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowVoi)
                multiModalNavigationDelegate.getOrNull()?.showVoiVehicleInfoNavId()?.let { navId ->
                    navController.distinctUntilChanged(navId)?.safeNavigate(navId)
                }
            }
        }
        return true
    }

    private fun fragmentContainerNavController() = binding.fragmentContainer.findNavController()

    /**
     * The second action loads departures for the station and shows the departure list once that
     * load calls back.
     */
    private fun showStationBottomSheet(marker: MapObject.Marker): Boolean {
        val station = marker.toStation()

        CommonBottomSheetDialog(
            name = station.title(),
            labelFirstName = R.string.verbindung_zu_diesem_punkt,
            labelSecondName = R.string.abfahrten_ab_diesem_punkt,
            actionFirst = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(destination = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            actionSecond = {
                multiModalNavViewModel.loadDeparture(station = station) {
                    showDepartureList()
                }
            }
        ).show(parentFragmentManager, "StationBottomSheetDialog")

        return true
    }

    /**
     * The sheet gets the marker id as well. The URL and phone actions use the fragment's context,
     * and no call is started when the fragment is detached.
     */
    private fun showPoiWithDetailsBottomSheet(marker: MapObject.Marker): Boolean {
        val station = marker.toStation()
        PoiWithDetailsBottomSheetDialog(
            id = marker.id,
            name = station.title(),
            labelFirstName = R.string.verbindung_zu_diesem_punkt,
            labelSecondName = R.string.verbindung_ab_diesem_punkt,
            actionFirst = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(destination = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            actionSecond = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(origin = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            openUrl = { url ->
                url.openUrl(context)
            },
            startPhoneIntent = { phone ->
                context?.let {
                    it.startPhoneIntent(phone)
                }
            },
        ).show(parentFragmentManager, "PoiWithDetailsBottomSheetDialog")

        return true
    }

    /**
     * Handles every marker type not matched earlier, offering routes to or from the point.
     */
    private fun showPoiBottomSheet(marker: MapObject.Marker): Boolean {
        val station = marker.toStation()

        CommonBottomSheetDialog(
            name = station.title(),
            labelFirstName = R.string.verbindung_zu_diesem_punkt,
            labelSecondName = R.string.verbindung_ab_diesem_punkt,
            actionFirst = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(destination = station.toSectionedRouteStation())
                )
                showRouteList()
            },
            actionSecond = {
                routeMapViewModel.loadTripConfig(
                    SectionedRoute(origin = station.toSectionedRouteStation())
                )
                showRouteList()
            }
        ).show(parentFragmentManager, "PoiBottomSheetDialog")

        return true
    }
    // endregion

    // region bottom sheet helpers
    private fun saveBottomSheetState(): Job {
        // Returns the view model's Job; callers in this fragment ignore it.
        return mapViewModel.saveBottomSheetState(
            BottomSheetBehavior.from(binding.fragmentContainer).state
        )
    }

    /**
     * Returns the stored state, or null if there is none. Example: a saved STATE_EXPANDED is
     * applied, while a saved STATE_DRAGGING is skipped, so the sheet keeps the state it already
     * had.
     */
    private fun resetBottomSheetState(): Int? {
        val bottomSheetState =
            mapViewModel.state.value.bottomSheetState

        // transient states are not restored
        if (bottomSheetState != null && bottomSheetState != BottomSheetBehavior.STATE_SETTLING
            && bottomSheetState != BottomSheetBehavior.STATE_DRAGGING
        ) {
            BottomSheetBehavior.from(binding.fragmentContainer).state =
                bottomSheetState
        }
        return bottomSheetState
    }
    // endregion

    // region onboarding tooltips
    internal fun handleTooltips(tooltips: OnboardingConductorViewModel.Tooltips) = with(binding) {
        // MAP_SETTINGS shows a balloon under the filter button, and its callback requests QR_SCAN.
        // That balloon appears under the scan button, and its callback marks onboarding done. A
        // click on either balloon dismisses it. Other values are ignored.
        when (tooltips) {
            OnboardingConductorViewModel.Tooltips.MAP_SETTINGS -> {
                val balloon = createMapSettingBalloon(requireContext(), viewLifecycleOwner) {
                    onboardingViewModel.showTooltip(OnboardingConductorViewModel.Tooltips.QR_SCAN)
                }
                balloon.showAlignBottom(binding.coreMapView.filterButton())
                balloon.setOnBalloonClickListener {
                    balloon.dismiss()
                }
            }

            OnboardingConductorViewModel.Tooltips.QR_SCAN -> {
                val balloon = createQrScanBalloon(requireContext(), viewLifecycleOwner) {
                    onboardingViewModel.makeDone()
                }
                balloon.showAlignBottom(binding.scan)
                balloon.setOnBalloonClickListener {
                    balloon.dismiss()
                }
            }

            else -> Unit
        }
    }
    // endregion
}
