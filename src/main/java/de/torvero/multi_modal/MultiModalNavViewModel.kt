/*
 * Relays navigation events to observers through three shared flows, and forwards station loading,
 * aggregation and multi-modal queries to optional injected delegates. Event emissions run in
 * viewModelScope. An absent delegate turns its call into a no-op and makes its query return false
 * or an empty flow. observeAggregations is called once, at construction.
 */
package de.torvero.multi_modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.Station
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.multi_modal.delegate.MultiModalDelegate
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MultiModalNavViewModel @Inject constructor(
    private val multiModalDelegate : Optional<MultiModalDelegate>,
    private val vehicleDomainDelegate: Optional<VehicleDomainDelegate>,
    private val departureDelegate: Optional<DepartureDelegate>
) : ViewModel() {

    /**
     * Created without replay or buffer, so emit suspends until every current collector has taken
     * the value, and a value emitted while nothing collects is dropped.
     */
    private val _intent = MutableSharedFlow<MultiModalIntent>()
    val intent: SharedFlow<MultiModalIntent> = _intent.asSharedFlow()

    private val _popToRoot = MutableSharedFlow<Unit>()
    val popToRoot: SharedFlow<Unit> = _popToRoot.asSharedFlow()

    /**
     * Carries the caller's navigateUp callback itself, so the collector chooses whether to invoke
     * it and with which Boolean.
     */
    private val _onBackPressed = MutableSharedFlow<(Boolean) -> Unit>()
    val onBackPressed: SharedFlow<(Boolean) -> Unit> = _onBackPressed.asSharedFlow()

    init {
        viewModelScope.launch {
            vehicleDomainDelegate.getOrNull()?.observeAggregations()
        }
    }

    fun intentToAction(intent: MultiModalIntent) = viewModelScope.launch {
        _intent.emit(intent)
    }

    fun popToRoot() = viewModelScope.launch {
        // The event is emitted 300 ms after the call, and only collectors subscribed at that
        // moment receive it.
        delay(300)
        _popToRoot.emit(Unit)
    }

    fun onBackPressed(navigateUp: (Boolean) -> Unit) = viewModelScope.launch {
        _onBackPressed.emit(navigateUp)
    }

    /**
     * This loads the station in viewModelScope without blocking the calling thread; showDeparture
     * runs only after loadStation returns. If the delegate is absent, showDeparture still runs.
     */
    fun loadDeparture(station: Station, showDeparture: () -> Unit) {
        viewModelScope.launch {
            departureDelegate.getOrNull()?.loadStation(station)
            showDeparture()
        }
    }

    fun reloadAggregation() {
        viewModelScope.launch {
            vehicleDomainDelegate.getOrNull()?.refreshAggregations()
        }
    }

    /**
     * Yields false both when the delegate is absent and when it answers false.
     */
    fun isMultiModal(navHostId: Int) = multiModalDelegate.getOrNull()?.isMultiModal(navHostId) == true

    fun currentAggregations(): Flow<Aggregation> =
        vehicleDomainDelegate.getOrNull()?.currentAggregations() ?: flowOf()

}
