/*
 * Builds a single dashboard UI state by merging active ticket intents, a route bookmark and
 * vehicle aggregations, each held in its own private flow. Coroutines in viewModelScope feed those
 * flows. Ticket collection starts on construction, while init() must be called to load the station
 * config, bookmark and aggregations. Any of the Optional delegates may be empty, and then its
 * source keeps the empty default. Onboarding bottom sheets are pushed through a shared flow that
 * the UI observes via showOnboarding().
 */
package de.torvero.multi_modal

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.torvero.common.data.entity.Route
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.GetBookmark
import java.util.ArrayList
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class MultiModalDashboardViewModel @Inject constructor(
    private val routeRepository: RouteRepository,
    private val routeDelegate: Optional<RouteDelegate>,
    private val checkOnboarding: CheckOnboarding,
    private val getBookmark: GetBookmark,
    private val vehicleDomainDelegate: Optional<VehicleDomainDelegate>,
    private var multiModalNavigationDelegate: Optional<MultiModalNavigationDelegate>,
) : ViewModel() {

    private val _activeTicketsIntents = MutableStateFlow<List<Intent>>(ArrayList())
    private val _bookmark = MutableStateFlow<Route?>(null)
    private val _aggregations = MutableStateFlow<Aggregation?>(null)
    /**
     * This flow has no replay or buffer, so a sheet emitted while nobody collects is dropped
     * rather than delivered later.
     */
    private val _showOnboarding = MutableSharedFlow<BottomSheetDialogFragment?>()

    /**
     * Null sheets are filtered out here, so collectors only ever receive real fragments.
     */
    fun showOnboarding(): Flow<BottomSheetDialogFragment> =
        _showOnboarding.asSharedFlow().filterNotNull()

    /**
     * This is kept so that reload() can tell whether ticket collection has ended and needs
     * restarting.
     */
    private var eosActiveTicketJob: Job
    private val initialUiState = MultiModalDashboardUiState(
        activeTicketsIntents = ArrayList(),
        bookmark = null,
        aggregation = null,
    )

    init {
        // If routeDelegate is empty, the safe calls skip collection and this job completes at
        // once.
        eosActiveTicketJob = viewModelScope.launch {
            routeDelegate.getOrNull()?.activeTicketsIntents()?.collect {
                _activeTicketsIntents.emit(it)
            }
        }
    }

    /**
     * The seed flow never changes, so each combine step just overwrites one field with the latest
     * value of its source. All three sources are StateFlows with initial values, so a combined
     * state is produced as soon as collection starts.
     */
    val state: StateFlow<MultiModalDashboardUiState> = MutableStateFlow(initialUiState)
        .combine(_activeTicketsIntents) { currentState, activeTicketsIntents ->
            currentState.copy(activeTicketsIntents = activeTicketsIntents)
        }
        .combine(_bookmark) { currentState, bookmarkState ->
            currentState.copy(bookmark = bookmarkState)
        }
        .combine(_aggregations) { currentState, aggregationsState ->
            currentState.copy(aggregation = aggregationsState)
        }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = initialUiState,
        )

    /**
     * Each call launches four new coroutines, so calling it twice duplicates the collectors.
     */
    fun init() {
        viewModelScope.launch {
            routeDelegate.getOrNull()?.selectedStation { station ->
                routeRepository.initConfig(station)
            }
        }
        viewModelScope.launch {
            getBookmark().collect {
                _bookmark.value = it
            }
        }
        viewModelScope.launch {
            // The return value is discarded here. _aggregations is fed only by the collector
            // below.
            vehicleDomainDelegate.getOrNull()?.observeAggregations()
        }
        viewModelScope.launch {
            vehicleDomainDelegate.getOrNull()?.currentAggregations()?.collect {
                _aggregations.value = it
            }
        }
    }

    /**
     * Collection restarts only after the previous job has completed or been cancelled, for example
     * when the ticket flow ended. While it is still running, this call does nothing.
     */
    fun reload() {
        if (!eosActiveTicketJob.isActive) {
            eosActiveTicketJob = viewModelScope.launch {
                routeDelegate.getOrNull()?.activeTicketsIntents()?.collect {
                    _activeTicketsIntents.emit(it)
                }
            }
        }
    }

    /**
     * The RAD check runs before the VOI check. An item matching neither, or one whose flag is off,
     * falls through to the generic checkOnboarding use case.
     */
    fun examineOnboarding(item: String) {
        if (item == VehicleProvider.VAG_RAD.value &&
            multiModalNavigationDelegate.getOrNull()?.shouldShowRadOnboarding() == true
        ) {
            Log.e("TEST", "MM -> shouldShowRadOnboarding")
            multiModalNavigationDelegate.getOrNull()?.let { radOnboardingDelegate ->
                viewModelScope.launch {
                    // The flag is cleared before the sheet is emitted, so a later call for the
                    // same provider takes the generic branch.
                    radOnboardingDelegate.setShowRadOnboarding(false)
                    _showOnboarding.emit(radOnboardingDelegate.radOnboardingView())
                }
            }
        } else if (item == VehicleProvider.VOI.value &&
            multiModalNavigationDelegate.getOrNull()?.shouldShowVoiOnboarding() == true
        ) {
            Log.e("TEST", "MM -> shouldShowVoiOnboarding")
            multiModalNavigationDelegate.getOrNull()?.let { voiOnboardingDelegate ->
                viewModelScope.launch {
                    voiOnboardingDelegate.setShowVoiOnboarding(false)
                    _showOnboarding.emit(voiOnboardingDelegate.voiOnboardingView())
                }
            }
        } else {
            viewModelScope.launch {
                checkOnboarding(item)
            }
        }
    }

    /**
     * Until getBookmark has emitted a route, _bookmark is null and nothing is selected.
     */
    fun selectRouteBookmark() {
        _bookmark.value?.let { bookmark ->
            routeRepository.select(bookmark.copyAll { isBookmarked = true })
        }
    }
}
