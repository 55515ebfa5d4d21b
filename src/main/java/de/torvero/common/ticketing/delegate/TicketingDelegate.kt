/*
 * Declares the ticketing screens' hooks into app-specific code: intents for station search, a
 * stream of the selected route, nearby stations wrapped in State, and suspend calls that report
 * results only through the passed callbacks. Callers therefore provide setters or navigation
 * lambdas rather than reading return values.
 */
package de.torvero.common.ticketing.delegate

import android.content.Context
import android.content.Intent
import android.location.Location

import de.torvero.common.data.State
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station

import kotlinx.coroutines.flow.Flow

/**
 * Allows communication with flavors
 */
interface TicketingDelegate {

    fun endStationSearchIntent(context: Context): Intent

    fun selectedRoute(): Flow<Route>

    suspend fun selectedStation(changeStartStation: suspend (Station) -> Unit)

    suspend fun selectedStations(
        changeStartStation: suspend (Station) -> Unit,
        changeEndStation: suspend (Station) -> Unit
    )

    /**
     * The implementation chooses which of the four callbacks to invoke, so a caller must handle
     * each of them.
     */
    suspend fun ticketNavigationAction(
        showProduct: (purchaseOption: PurchaseOption) -> Unit,
        showTicketDetail: (orderId: String, tickedId: String) -> Unit,
        showMyTicket: () -> Unit,
        refresh: () -> Unit
    )

    suspend fun stationsNearby(
        locationFlow: Flow<Location?>
    ): Flow<State<Station>>

    suspend fun showMyTickets()

    suspend fun showMessengerTab()

    suspend fun showSingleTicket(navigateToTicket: suspend (PurchaseOption) -> Unit)

    fun stationSearchIntent(context: Context): Intent
}
