/*
 * Connects the ticketing screens to route, station and navigation services. The two search intents
 * open the station search tagged with a ticketing mode. selectedStations and selectedStation
 * collect search results with a matching mode tag, clear the search result, add the station to
 * history and pass it to the caller's callback. stationsNearby uses the first known location to
 * look up one nearby station. ticketNavigationAction collects ticket actions from the navigator
 * and hands each one to a callback.
 */
package de.torvero.vag.delegate

import android.content.Context
import android.content.Intent
import android.location.Location
import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.data.entity.MessengerGroupType
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.route.data.repository.RouteRepository
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationHistoryRepository
import de.torvero.station.data.repository.StationRemoteRepository
import de.torvero.station.data.repository.StationSearchRepository
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.vag.navigation.Navigator
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

class TicketingDelegateImpl @Inject constructor(
    private val routeRepository: RouteRepository,
    private val stationSearchRepository: StationSearchRepository,
    private val stationHistoryRepository: StationHistoryRepository,
    private val stationRemoteRepository: StationRemoteRepository,
    private val showSingleTicketDirectly: ShowSingleTicketDirectly,
    private val navigator: Navigator,
    private val nasNavigationProvider: NasNavigationProvider
) : TicketingDelegate {
    override fun selectedRoute(): Flow<Route> = routeRepository.selectedRoute()

    /**
     * The Ticketing mode tag is what selectedStations and selectedStation filter on, so a station
     * picked here becomes the start station.
     */
    override fun stationSearchIntent(context: Context): Intent =
        StationSearchActivity.getStartIntent(context, SearchMode.Ticketing)

    /**
     * The TicketingEndStation mode tag sends the picked station to changeEndStation in
     * selectedStations.
     */
    override fun endStationSearchIntent(context: Context): Intent =
        StationSearchActivity.getStartIntent(context, SearchMode.TicketingEndStation)

    /**
     * Suspends for as long as the selected-station flow keeps emitting. Each matching pick is
     * handled in turn: the search result is reset, the station is added to history, and then it
     * goes to a callback chosen by its mode.
     */
    override suspend fun selectedStations(
        changeStartStation: suspend (Station) -> Unit,
        changeEndStation: suspend (Station) -> Unit
    ) {
        stationSearchRepository.selectedStation().filter {
            it.first == SearchMode.Ticketing || it.first == SearchMode.TicketingEndStation
        }.collect {
            stationSearchRepository.reset()
            stationHistoryRepository.addHistory(it.second)
            when (it.first) {
                SearchMode.Ticketing -> changeStartStation(it.second)
                // The else branch is never reached, because the filter above lets through only the
                // two ticketing modes.
                SearchMode.TicketingEndStation -> changeEndStation(it.second)
                else -> Unit
            }
        }
    }

    /**
     * take(1) means only the first non-null location is used, and later location updates are
     * ignored. Each remote state keeps only its first station, so an empty result list yields no
     * station.
     */
    override suspend fun stationsNearby(locationFlow: Flow<Location?>): Flow<State<Station>> =
        locationFlow.filterNotNull().take(1).flatMapConcat {
            stationRemoteRepository.stationsNearby(it.latitude, it.longitude, SearchMode.Ticketing)
                .map { state -> state.mapDataIfPresent { it?.firstOrNull() } }
        }

    /**
     * Works like selectedStations but accepts only Ticketing results, so every pick updates the
     * start station.
     */
    override suspend fun selectedStation(changeStartStation: suspend (Station) -> Unit) {
        stationSearchRepository.selectedStation()
            .filter { it.first == SearchMode.Ticketing }
            .collect {
                stationSearchRepository.reset()
                stationHistoryRepository.addHistory(it.second)
                changeStartStation(it.second)
            }
    }

    override suspend fun showSingleTicket(navigateToTicket: suspend (PurchaseOption) -> Unit) {
        showSingleTicketDirectly(navigateToTicket)
    }

    override suspend fun ticketNavigationAction(
        showProduct: (PurchaseOption) -> Unit,
        showTicketDetail: (backend: String, ticketId: String) -> Unit,
        showMyTickets: () -> Unit,
        refresh: () -> Unit
    ) {
        // Suspends while the navigator emits ticket actions and handles each one in order.
        navigator.navigationAction(NavigationOption.TicketAction::class)
            .map { it as NavigationOption.TicketAction }
            .collect {
                // Each action waits 200 ms before its callback runs, and the next action is not
                // handled until this one finishes.
                delay(200)
                when (it) {
                    is NavigationOption.TicketAction.ShowProduct -> showProduct(it.purchaseOption)
                    is NavigationOption.TicketAction.ShowTicketDetail -> showTicketDetail(it.backend, it.ticketId)
                    // refresh runs before showMyTickets, so the list is told to reload first.
                    NavigationOption.TicketAction.ShowMyTickets -> {
                        refresh()
                        showMyTickets()
                    }
                }
            }
    }

    override suspend fun showMessengerTab() {
        nasNavigationProvider.showTab(
            NavigationItem.Tab.Messenger,
            InAppNavigationExtras.MessengerGroupTypeData(MessengerGroupType.service)
        )
    }

    /**
     * Sends a ShowMyTickets action on the Ticket tab, the same action ticketNavigationAction turns
     * into refresh followed by showMyTickets.
     */
    override suspend fun showMyTickets() {
        navigator.navigate(NavigationOption(NavigationItem.Tab.Ticket, NavigationOption.TicketAction.ShowMyTickets))
    }
}
