/*
 * Copies the repository's selected route into a state flow held by this ViewModel. It exposes that
 * route as a flow that skips the empty starting value.
 */
package de.torvero.route.ui.dialog.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.data.entity.Route
import de.torvero.route.data.repository.RouteRepository

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class RouteTicketPickerBottomViewModel @Inject constructor(
    private val routeRepository: RouteRepository
) : ViewModel() {

    /**
     * Holds null until the repository emits, then keeps only the latest route.
     */
    private val route = MutableStateFlow<Route?>(null)

    init {
        // Collection stops when the ViewModel is cleared, because viewModelScope is then
        // cancelled.
        viewModelScope.launch {
            routeRepository.selectedRoute().collect {
                route.value = it
            }
        }
    }

    /**
     * Filtering out null means collectors receive nothing until the first route arrives.
     */
    fun route(): Flow<Route> = route.filterNotNull()
}
