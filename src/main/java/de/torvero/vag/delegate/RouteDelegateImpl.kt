/*
 * Serves as the route feature's delegate: it forwards data calls to the product, station, favorite
 * and auth collaborators and builds the intents and navigation targets that the route screens
 * open. Station search results all come back through one shared selectedStation stream. Each
 * collector below keeps only its own SearchModes, resets the search repository, then passes the
 * station on to a callback or to the favorite repository. Three Channels without buffers carry
 * one-shot signals from a trigger method to a matching receiveAsFlow consumer.
 */
package de.torvero.vag.delegate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import de.torvero.common.auth.delegate.AuthDelegate
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Station
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.data.favorite.FavoriteListRequest
import de.torvero.common.data.favorite.FavoriteListResponse
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.findNavController
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationHistoryRepository
import de.torvero.station.data.repository.StationSearchRepository
import de.torvero.station.ui.view.StationSearchActivity
import de.torvero.vag.R
import de.syrozo.core.route.domain.webservice.RouteFavoriteApi
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ActiveTicketsIntents
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.product.domain.webservice.ProductApi
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragmentArgs
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * authDelegate may be empty. In that case isLoggedIn is false and onLoginStateChanged returns an
 * empty flow that completes at once.
 */
class RouteDelegateImpl @Inject constructor(
    private val productRepository: ProductRepository,
    private val productApi: ProductApi,
    private val stationSearchRepository: StationSearchRepository,
    private val stationHistoryRepository: StationHistoryRepository,
    private val authDelegate: Optional<AuthDelegate>,
    private val routeFavoriteApi: RouteFavoriteApi,
    private val stationFavoriteRepository: StationFavoriteRepository,
    private val activeTicketsIntent: ActiveTicketsIntents
) : RouteDelegate {
    /**
     * Channel() has no buffer, so the trySend in showRouteList delivers only if a collector of
     * shouldShowRouteList is waiting at that moment; otherwise the signal is lost.
     */
    private val action = Channel<Unit>()
    override suspend fun prepareState(products: List<Product>) {
        productRepository.prepareState(products)
    }

    override suspend fun getProductMappings(): List<ProductMappings> {
        return productApi.getProductMappings()
    }

    /**
     * The return type allows null, but this implementation always returns the same action id.
     */
    override fun showDepartureListActionId(): Int? {
        return R.id.showDepartureList
    }

    override suspend fun loadStation(station: Station) {
        stationSearchRepository.load(station, SearchMode.Departure)
    }

    override suspend fun selectedStation(
        changeOrigin: (Station) -> Unit,
        changeDestination: (Station) -> Unit,
        changeStopOver: (Station) -> Unit
    ) {
        // collect suspends for as long as the flow runs, so the caller must launch this in its own
        // coroutine. Results tagged with other modes, such as the Static or FromSearch ones, are
        // ignored here and left to the other collectors.
        stationSearchRepository.selectedStation()
            .filter { it.first in listOf(SearchMode.RouteOrigin, SearchMode.RouteDestination, SearchMode.RouteVia) }
            .collect { (searchMode, station) ->
                stationSearchRepository.reset()
                // Route picks are written to history; home and work picks in
                // selectedFavoriteStation are not.
                stationHistoryRepository.addHistory(station)
                // The filter above admits only the three route modes, so the empty else branch is
                // never taken.
                when(searchMode) {
                    SearchMode.RouteOrigin -> {
                        changeOrigin(station)
                    }
                    SearchMode.RouteDestination -> {
                        changeDestination(station)
                    }
                    SearchMode.RouteVia -> {
                        changeStopOver(station)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Each of these search intents opens the same activity and differs only in the SearchMode it
     * passes. That mode later decides which selectedStation collector accepts the result.
     */
    override fun originStationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.RouteOrigin)
    }

    override fun destinationStationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.RouteDestination)
    }

    override fun viaStationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.RouteVia)
    }

    override fun routeDestinationFromSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.RouteDestinationFromSearch)
    }

    /**
     * Same flow as the route collector above, but it accepts only RouteDestinationFromSearch and
     * has a single callback.
     */
    override suspend fun selectedStation(changeRouteDestinationFromSearch: (Station) -> Unit) {
        stationSearchRepository.selectedStation()
            .filter { it.first == SearchMode.RouteDestinationFromSearch }
            .collect { (_, station) ->
                stationSearchRepository.reset()
                stationHistoryRepository.addHistory(station)
                changeRouteDestinationFromSearch(station)
            }
    }

    /**
     * True only when an auth delegate is present and reports a login.
     */
    override val isLoggedIn: Boolean
        get() = authDelegate.getOrNull()?.isLoggedIn() == true

    override suspend fun addFavoriteRoute(request: AddFavoriteRouteRequest): List<RouteEntity> {
        return routeFavoriteApi.addFavoriteRoute(request)
    }

    override suspend fun deleteFavoriteRoute(id: Long): List<RouteEntity> {
        return routeFavoriteApi.deleteFavoriteRoute(id)
    }

    override suspend fun updateFavoriteList(request: FavoriteListRequest): FavoriteListResponse {
        return routeFavoriteApi.updateFavoriteList(request)
    }

    /**
     * A second Channel without a buffer, used for code scan requests; the same rule about lost
     * trySend signals applies.
     */
    private val showCodeScan: Channel<Unit> = Channel()

    override suspend fun homeStation(): Flow<Station?> {
        return stationFavoriteRepository.home()
    }

    override suspend fun workStation(): Flow<Station?> {
        return stationFavoriteRepository.work()
    }

    /**
     * Results tagged StaticHome or StaticWork toggle the matching home or work favorite.
     */
    override suspend fun selectedFavoriteStation() {
        stationSearchRepository.selectedStation()
            .filter { (searchMode, _) ->
                searchMode in listOf(
                    SearchMode.StaticHome,
                    SearchMode.StaticWork
                )
            }
            .collect { (searchMode, station) ->
                stationSearchRepository.reset()
                // A station picked after homeStationSearchIntent arrives tagged StaticHome and
                // maps to Home. The only other mode that passes the filter is StaticWork, which
                // maps to Work.
                val type = if (searchMode == SearchMode.StaticHome) {
                    Station.Type.Home
                } else {
                    Station.Type.Work
                }
                stationFavoriteRepository.toggleHomeWorkFavorite(type, station)
            }
    }

    override fun homeStationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.StaticHome)
    }

    override fun workStationSearchIntent(context: Context): Intent {
        return StationSearchActivity.getStartIntent(context, SearchMode.StaticWork)
    }

    override fun showRouteList() {
        action.trySend(Unit)
    }

    /**
     * Every access calls receiveAsFlow on the one channel. With several collectors, each Unit
     * reaches only one of them rather than all.
     */
    override val shouldShowRouteList: Flow<Unit>
        get() = action.receiveAsFlow()

    override fun shouldShowCodeScan(): Flow<Unit> {
        return showCodeScan.receiveAsFlow()
    }

    override fun showCodeScan() {
        showCodeScan.trySend(Unit)
    }

    /**
     * Returns the use case's flow unchanged.
     */
    override fun activeTicketsIntents(): Flow<List<Intent>> {
        return activeTicketsIntent.invoke()
    }

    override fun showPurchaseOption(
        purchaseOption: PurchaseOption,
        fromRoute: Boolean
    ): Pair<Int, Bundle> {
        // The caller receives the destination id together with its argument bundle and performs
        // the navigation itself.
        return Pair(de.torvero.vag.R.id.showPurchase, PurchaseFragmentArgs(purchaseOption, fromRoute).toBundle())
    }


    /**
     * Always true in this implementation.
     */
    override fun showPickTicketOnRouteDetails(): Boolean {
        return true
    }

    /**
     * If findNavController returns null, both the graph change and the navigation are skipped.
     */
    override fun initRentalBikeInPartialRoute(navHostFragment: NavHostFragment) {
        val controller = navHostFragment.findNavController()
        // The graph is set first so that the fragment id passed to navigate is resolved within
        // that graph.
        controller?.setGraph(R.navigation.multi_modal_next_bike)
        controller?.navigate(
            R.id.nextBikeAggregationFragment,
            bundleOf("isIntermodal" to true)
        )
    }

    /**
     * Falls back to flowOf(), which emits nothing, when no auth delegate is present.
     */
    override fun onLoginStateChanged(): Flow<Unit> {
        return authDelegate.getOrNull()?.onLoginStateChanged() ?: flowOf()
    }

    /**
     * Unlike the other two channels, this one is fed through send. autoRefreshBookmark therefore
     * suspends until a collector of shouldAutoRefreshBookmark takes the value, instead of dropping
     * it.
     */
    private val refreshRouteAction = Channel<Unit>()

    override suspend fun autoRefreshBookmark() {
        refreshRouteAction.send(Unit)
    }

    override fun shouldAutoRefreshBookmark(): Flow<Unit> {
        return refreshRouteAction.receiveAsFlow()
    }
}
