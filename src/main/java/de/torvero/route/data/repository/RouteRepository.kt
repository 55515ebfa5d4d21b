/*
 * Declares the contract for route planning: a search configuration exposed as a
 * Flow<SectionedRoute> and edited through the change methods, a selected route, and route searches
 * per modal type. Searches report State-wrapped RoutesResponse values, and fetchRoutes, earlier
 * and later pair each one with its modal type.
 */
package de.torvero.route.data.repository

import android.location.Location
import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import kotlinx.coroutines.flow.Flow

interface RouteRepository {
    fun config(): Flow<SectionedRoute>
    fun initConfig(destination: Station)
    fun updateCurrentLocationStation(location: Location)
    /**
     * Origin, destination and stop-over take a nullable SectionedRoute.Location, so null is an
     * accepted argument.
     */
    fun changeOrigin(station: SectionedRoute.Location?)
    fun changeDestination(station: SectionedRoute.Location?)
    fun changeStopOver(station: SectionedRoute.Location?)
    /**
     * Unlike the other change methods, swap is a suspend function.
     */
    suspend fun swap()
    fun changeFreeMinutes(minutes: Int)
    fun changeWaitingTime(time: Int?)
    fun changeTripTime(tripTime: SectionedRoute.Date)
    fun changeDeparture(isDeparture: Boolean)
    fun select(route: Route)
    fun selectedRoute(): Flow<Route>
    fun refreshRoute(route: Route): Flow<State<Route>>

    fun lookUp(config: SectionedRoute)
    /**
     * Each emitted pair carries its modal type, so results from several modal types stay
     * distinguishable when collected together.
     */
    fun fetchRoutes(modalType: SectionedRoute.ModalType): Flow<Pair<SectionedRoute.ModalType, de.torvero.common.data.State<RoutesResponse>>>
    /**
     * One search for the given config, as loading and then its result; it completes afterwards.
     */
    fun routes(modalType: SectionedRoute.ModalType, config: SectionedRoute): Flow<State<RoutesResponse>>
    fun earlier(modalType: SectionedRoute.ModalType): Flow<Pair<SectionedRoute.ModalType, de.torvero.common.data.State<RoutesResponse>>>
    fun later(modalType: SectionedRoute.ModalType): Flow<Pair<SectionedRoute.ModalType, de.torvero.common.data.State<RoutesResponse>>>
    fun noEarlierLater(): Flow<Unit>
}
