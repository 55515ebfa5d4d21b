/*
 * Declares the contract the shared route screens use to reach app-specific behaviour: Unit event
 * streams that signal when to show the route list or the code scan, when to refresh a bookmark
 * automatically, and when the login state changes, plus builders for station-search intents and
 * suspend calls for favourite routes and stations. Several members hand results back through
 * callbacks instead of return values, so the caller passes a setter for each role and the
 * implementation decides which one receives the station.
 */
package de.torvero.common.route.delegate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Station
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.data.favorite.FavoriteListRequest
import de.torvero.common.data.favorite.FavoriteListResponse

import kotlinx.coroutines.flow.Flow

/**
 * Allows communication with flavors
 */
interface RouteDelegate {

    val shouldShowRouteList: Flow<Unit>

    fun shouldAutoRefreshBookmark(): Flow<Unit>

    fun shouldShowCodeScan(): Flow<Unit>

    fun onLoginStateChanged(): Flow<Unit>

    suspend fun getProductMappings(): List<ProductMappings>

    val isLoggedIn: Boolean

    fun originStationSearchIntent(context: Context): Intent

    fun destinationStationSearchIntent(context: Context): Intent

    fun viaStationSearchIntent(context: Context): Intent

    fun showPickTicketOnRouteDetails(): Boolean

    /**
     * Returns an Int together with a Bundle for the given purchase option, varied by whether the
     * request comes from a route.
     */
    fun showPurchaseOption(purchaseOption: PurchaseOption, fromRoute: Boolean): Pair<Int, Bundle>

    fun activeTicketsIntents(): Flow<List<Intent>>

    fun routeDestinationFromSearchIntent(context: Context): Intent

    fun showDepartureListActionId(): Int?

    fun showRouteList()

    fun showCodeScan()

    fun initRentalBikeInPartialRoute(navHostFragment: NavHostFragment)

    suspend fun prepareState(
        products: List<Product>,
    )

    suspend fun selectedFavoriteStation()

    suspend fun selectedStation(changeRouteDestinationFromSearch: (Station) -> Unit)

    /**
     * The caller must supply all three setters, because the implementation picks which of them
     * gets the chosen station.
     */
    suspend fun selectedStation(
        changeOrigin: (Station) -> Unit,
        changeDestination: (Station) -> Unit,
        changeStopOver: (Station) -> Unit
    )

    suspend fun loadStation(station: Station)

    suspend fun autoRefreshBookmark()

    /**
     * Both favourite-route mutations return a list of RouteEntity rather than Unit.
     */
    suspend fun deleteFavoriteRoute(id: Long): List<RouteEntity>

    suspend fun addFavoriteRoute(request: AddFavoriteRouteRequest): List<RouteEntity>

    suspend fun homeStation(): Flow<Station?>

    suspend fun workStation(): Flow<Station?>

    fun homeStationSearchIntent(context: Context): Intent

    fun workStationSearchIntent(context: Context): Intent

    suspend fun updateFavoriteList(request: FavoriteListRequest): FavoriteListResponse
}
