/*
 * Fragment that shows a row of quick-link buttons (search, bookmark, ticket, departures, bike,
 * scooter) and turns taps on them into navigation and map intents. onViewCreated wires the click
 * listeners, collects the fragment-scoped dashboard state into renderUiState for badges and
 * visibility, and starts coroutines that let the optional navigation delegate trigger the show*
 * methods. Each show* method asks the delegate for a nav id, sends a map action to the
 * activity-scoped MultiModalNavViewModel and only then navigates. Onboarding tooltips run as a
 * chain, and a scroll listener keeps the edge indicators in step with the horizontal scroll
 * position until the view is destroyed.
 */
package de.torvero.multi_modal

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.TransportType.RENTAL_BIKE
import de.torvero.common.data.util.isLessThanTenMinInPast
import de.torvero.common.data.util.isLessThanTenMinInFuture
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleProvider.VAG_RAD
import de.torvero.common.vehicle.data.entity.VehicleProvider.VOI
import de.torvero.multi_modal.databinding.MultiModalDashboardBinding
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel.Tooltips
import de.torvero.multi_modal.onboarding.ui.util.createEscooterBalloon
import de.torvero.multi_modal.onboarding.ui.util.createQuickLinksBalloon
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch

/**
 * Hilt entry point, so both Optional fields are injected before onCreate runs.
 */
@AndroidEntryPoint
class MultiModalDashboard : Hilt_MultiModalDashboard<MultiModalDashboardBinding>(R.layout.multi_modal_dashboard) {
    /**
     * When this Optional is empty, the departure, bike and scooter links are hidden, and every
     * navigation click or show* call does nothing.
     */
    @Inject
    lateinit var multiModalNavigationDelegate: Optional<MultiModalNavigationDelegate>

    /**
     * When empty, the search click does nothing and the bookmark link skips its auto-refresh.
     */
    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    override val binding by viewBinding(MultiModalDashboardBinding::bind)

    private val viewModel: MultiModalDashboardViewModel by viewModels()
    /**
     * Activity-scoped, so map and navigation intents sent here are shared with other fragments in
     * the same activity.
     */
    internal val multiModalNavViewModel: MultiModalNavViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingConductorViewModel by activityViewModels()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; only RESULT_OK leads on to the route list.
     */
    private val stationSearchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            multiModalNavViewModel.intentToAction(MultiModalIntent.Navigation.ShowRouteList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when the view is recreated.
        viewModel.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.search.setOnClickListener {
            routeDelegate.ifPresent {
                stationSearchResult.launch(it.routeDestinationFromSearchIntent(requireContext()))
            }
        }
        binding.quickLinkBookmark.setOnClickListener {
            // The bookmark is selected before route details are requested, and the refresh runs in
            // the view's lifecycle scope so it is cancelled when the view is destroyed.
            viewModel.selectRouteBookmark()
            showRouteDetails()
            routeDelegate.ifPresent {
                viewLifecycleOwner.lifecycleScope.launch {
                    it.autoRefreshBookmark()
                }
            }
        }
        binding.quickLinkTicket.setOnClickListener {
            // Reads a one-off snapshot of the state at click time: with no tickets it opens the
            // buy flow, with exactly one it starts that ticket's intent directly, and with two or
            // more it opens the ticket list.
            val ticketIntents = viewModel.state.value.activeTicketsIntents
            when {
                ticketIntents.isEmpty() -> multiModalNavigationDelegate.ifPresent {
                    it.buyTicketNavigation()
                        ?.let { multiModalNavViewModel.intentToAction(it) }
                }

                ticketIntents.size == 1 -> startActivity(ticketIntents.first())
                else -> multiModalNavigationDelegate.ifPresent {
                    it.showTicketsNavigation()
                        ?.let { multiModalNavViewModel.intentToAction(it) }
                }
            }
        }
        binding.quickLinkDeparture.apply {
            // Visibility is decided once, at view creation, from whether the delegate returns a
            // nav id.
            isVisible = multiModalNavigationDelegate.getOrNull()?.showStationDashboardBottomSheetNavId() != null
            setOnClickListener { showDeparture() }
        }
        binding.quickLinkNextBike.apply {
            isVisible = multiModalNavigationDelegate.getOrNull()?.showNextBikeNavId() != null
            setOnClickListener {
                viewModel.examineOnboarding(VAG_RAD.value)
                showNextBike()
            }
        }
        binding.quickLinkVoi.apply {
            isVisible = multiModalNavigationDelegate.getOrNull()?.showVoiNavId() != null
            setOnClickListener {
                viewModel.examineOnboarding(VOI.value)
                showVoi()
            }
        }
        // Every state emission runs renderUiState again, so badges follow the latest rentals,
        // reservations and tickets.
        safeLaunchInFragment(this, viewModel.state) { uiState -> renderUiState(uiState) }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block repeats on the fragment's own lifecycle, so all markers are requested
            // again each time the fragment returns to STARTED.
            this@MultiModalDashboard.repeatOnLifecycle(Lifecycle.State.STARTED) {
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowAllMarkers)
            }
        }

        // load up to date Aggregation
        viewModel.reload()
        // Both the dashboard data and the shared aggregation are reloaded on each view creation.
        multiModalNavViewModel.reloadAggregation()

        // Hands the delegate a callback that opens departures, so the delegate can trigger
        // navigation from its own coroutine.
        safeLaunchInFragment(this) { multiModalNavigationDelegate.getOrNull()?.departureNavigationAction { showDeparture() } }

        // The three callbacks cover starting a rental, ending a rental and showing vehicle info.
        safeLaunchInFragment(this) {
            multiModalNavigationDelegate.getOrNull()
                ?.nextBikeNavigationAction({ rentalId -> showNextBike(rentalId) }, { rentalId -> showEndNextBikeRental(rentalId) }, { showNextBikeVehicleInfo() })
        }
        safeLaunchInFragment(this) {
            multiModalNavigationDelegate.getOrNull()
                ?.voiNavigationAction({ showVoiVehicleInfo() }, { showVoi() })
        }

        // Collection starts before QUICK_LINKS is requested on the next line, which begins the
        // tooltip chain.
        safeLaunchInFragment(this, onboardingViewModel.show, ::handleTooltips)
        onboardingViewModel.showTooltip(Tooltips.QUICK_LINKS)
        // Each onboarding sheet emitted by the view model is shown on the parent fragment manager.
        safeLaunchInFragment(this, viewModel.showOnboarding()) { onboardingSheet ->
            parentFragmentManager.show(onboardingSheet)
        }

        val scrollView = binding.horizontalScrollView
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val scrollX = binding.horizontalScrollView.scrollX
            // Scrollable distance is the content width minus the viewport width; for example,
            // content 1200 and viewport 400 give 800, so at 0 only the right indicator is set and
            // at 800 only the left one.
            val maxScrollX = binding.horizontalScrollView.getChildAt(0).width - binding.horizontalScrollView.width
            binding.scrollIndicatorsView.scrollToLeft = scrollX > 0
            binding.scrollIndicatorsView.scrollToRight = scrollX < maxScrollX
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Removal on the view lifecycle's ON_DESTROY stops the listener from outliving the binding
        // it reads.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })
    }

    /**
     * Does nothing unless the delegate is present and returns a nav id, and the map is switched to
     * the station view before navigating.
     */
    internal fun showDeparture() {
        multiModalNavigationDelegate.ifPresent {
            it.showStationDashboardBottomSheetNavId()?.let { navId ->
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowStation)
                findNavController().safeNavigate(navId)
            }
        }
    }

    /**
     * An empty rentalId is still put in the bundle under the "rentalId" key.
     */
    internal fun showNextBike(rentalId: String = "") {
        multiModalNavigationDelegate.ifPresent {
            it.showNextBikeNavId()?.let { navId ->
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowNextBike)
                findNavController().safeNavigate(navId, bundleOf("rentalId" to rentalId))
            }
        }
    }

    /**
     * Goes to the same destination as showNextBike, but under the "endRentalId" key, so the
     * destination can tell ending a rental apart from starting one.
     */
    internal fun showEndNextBikeRental(rentalId: String = "") {
        multiModalNavigationDelegate.ifPresent {
            it.showNextBikeNavId()?.let { navId ->
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowNextBike)
                findNavController().safeNavigate(navId, bundleOf("endRentalId" to rentalId))
            }
        }
    }

    internal fun showVoi() {
        multiModalNavigationDelegate.ifPresent {
            it.showVoiNavId()?.let { navId ->
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowVoi)
                findNavController().safeNavigate(navId)
            }
        }
    }

    /**
     * Checks bike onboarding before navigating, in the same way the bike quick link does.
     */
    internal fun showNextBikeVehicleInfo() {
        multiModalNavigationDelegate.ifPresent {
            it.showNextBikeVehicleInfoNavId()?.let { navId ->
                viewModel.examineOnboarding(VAG_RAD.value)
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowNextBike)
                findNavController().safeNavigate(navId)
            }
        }
    }

    private fun showRouteDetails() {
        multiModalNavViewModel.intentToAction(MultiModalIntent.Navigation.ShowRouteDetails)
    }

    internal fun showVoiVehicleInfo() {
        multiModalNavigationDelegate.ifPresent {
            it.showVoiVehicleInfoNavId()?.let { navId ->
                viewModel.examineOnboarding(VOI.value)
                multiModalNavViewModel.intentToAction(MultiModalIntent.MapAction.ShowVoi)
                findNavController().safeNavigate(navId)
            }
        }
    }

    /**
     * Returns the state unchanged; only the views are updated.
     */
    private fun renderUiState(uiState: MultiModalDashboardUiState): MultiModalDashboardUiState {
        val bookmark = uiState.bookmark
        val aggregation = uiState.aggregation
        val hasBookmark = bookmark != null
        // A null aggregation or null rental list counts as no ongoing rental.
        val hasOnGoingVoi = aggregation?.currentRentals?.any { it.vehicle.provider == VOI } ?: false
        val hasOnGoingVagRad = aggregation?.currentRentals?.any { it.vehicle.provider == VAG_RAD } ?: false
        val hasReservation = aggregation?.currentReservations?.isNotEmpty() ?: false

        binding.quickLinkTicket.apply {
            setTicketsNumber(uiState.activeTicketsIntents.size)
            setText(
                getString(if (uiState.activeTicketsIntents.isNotEmpty()) R.string.title_ticket else R.string.menu_buy))
            val navigationDelegate = multiModalNavigationDelegate.getOrNull()
            // The ticket link is shown only when the delegate exists and both the buy and the
            // show-tickets navigations are non-null.
            visibility =
                if (navigationDelegate?.buyTicketNavigation() != null && navigationDelegate.showTicketsNavigation() != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        binding.quickLinkVoi.setBadge(hasOnGoingVoi)
        binding.quickLinkNextBike.setBadge(hasOnGoingVagRad, hasReservation)
        val hasValidBikeRentalBadge = checkIfBookmarkHasValidBikeRentalBadge(bookmark)
        // True only with a reservation and a bookmarked route that has a RENTAL_BIKE leg; a null
        // bookmark yields false.
        val hasReservationWithRentalRoute =
            (hasReservation && bookmark?.partialRoutes?.any { it.type == RENTAL_BIKE } == true)
        binding.quickLinkBookmark.apply {
            isVisible = hasBookmark
            setBadge(hasValidBikeRentalBadge, hasReservationWithRentalRoute, hasBookmark)
        }
        // Scroll indicators appear only when a bookmark exists.
        binding.scrollIndicatorsView.isVisible = hasBookmark
        return uiState
    }

    /**
     * A null bookmark or null departure date returns false; otherwise both date checks must pass.
     */
    private fun checkIfBookmarkHasValidBikeRentalBadge(bookmark: Route?): Boolean {
        bookmark?.departureDate?.let { departureDate ->
            if (departureDate.isLessThanTenMinInFuture() && bookmark.arrivalDate.isLessThanTenMinInPast()) {
                return true
            }
        }
        return false
    }

    /**
     * Each balloon's callback requests the next tooltip (quick links, then e-scooter, then map
     * settings), and tapping a balloon dismisses it; all other tooltip values are ignored here.
     */
    private fun handleTooltips(tooltip: Tooltips) {
        if (tooltip == Tooltips.QUICK_LINKS) {
            val balloon = createQuickLinksBalloon(requireContext(), viewLifecycleOwner) {
                onboardingViewModel.showTooltip(Tooltips.E_SCOOTER)
            }
            balloon.showAlignTop(binding.quicklinkContainer)
            balloon.setOnBalloonClickListener { balloon.dismiss() }
        } else if (tooltip == Tooltips.E_SCOOTER) {
            val balloon = createEscooterBalloon(requireContext(), viewLifecycleOwner) {
                onboardingViewModel.showTooltip(Tooltips.MAP_SETTINGS)
            }
            balloon.showAlignTop(binding.quickLinkVoi)
            balloon.setOnBalloonClickListener { balloon.dismiss() }
        }

    }

}
