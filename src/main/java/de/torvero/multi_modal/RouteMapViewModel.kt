/*
 * Ties a route screen to route storage and optional ticketing. loadTripConfig records a
 * SectionedRoute in history and then looks it up in RouteRepository. showTicketingTab asks the
 * ticketing delegate, if one is bound, to show a single ticket and passes the PurchaseOption it
 * reports to the caller's navigation callback.
 */
package de.torvero.multi_modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.AddRouteHistory
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class RouteMapViewModel @Inject constructor(
    private val routeRepository: RouteRepository,
    private val addRouteHistory: AddRouteHistory,
    private val ticketingDelegate: Optional<TicketingDelegate>
) : ViewModel() {

    fun loadTripConfig(route: SectionedRoute) {
        // runBlocking makes the calling thread wait until both suspend calls finish; history is
        // written before the lookup starts, and an exception from either reaches the caller.
        runBlocking {
            addRouteHistory(route)
            routeRepository.lookUp(route)
        }
    }

    fun showTicketingTab(navigateToTicket: (PurchaseOption) -> Unit) {
        viewModelScope.launch {
            // With an empty Optional nothing runs and navigateToTicket is never called; otherwise
            // the delegate decides when to invoke the callback.
            ticketingDelegate.getOrNull()?.showSingleTicket {
                navigateToTicket(it)
            }
        }
    }
}
