/*
 * Keeps the route search config in a state flow that the change methods edit, and turns it into
 * per-modal-type streams of loading, idle and error states by calling RoutesApi. fetchRoutes
 * reruns the search whenever a config with a destination or a route setting changes, cancelling
 * the search in flight, and stores each state as that modal type's current result. earlier and
 * later read that stored result, request the next page in one direction and merge it into the
 * routes already shown, or fall back to fetchRoutes when no paging request exists. Every response
 * gets warnings, durations and product mappings from a catalog that is reloaded when its last load
 * is not from today.
 */
package de.torvero.route.data.repository

import android.location.Location
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.ProductMappings
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.isCurrentLocation
import de.torvero.common.data.util.isToday
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.route.data.util.mapProducts
import de.torvero.route.data.util.prepareDuration
import de.torvero.route.data.util.prepareWarnings
import de.torvero.route.data.webservice.RoutesApi
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * routeDelegate is optional; without it prepareProductCatalog returns at once and prepareResponse
 * maps products against the initial placeholder catalog.
 */
class RouteRepositoryImpl @Inject constructor(
    internal val api: RoutesApi,
    private val routeDelegate: Optional<RouteDelegate>,
    private val routeSettingsRepository: RouteSettingsRepository,
    private val defaultRouteSettingsRepository: DefaultRouteSettingsRepository
) : RouteRepository {
    /**
     * The current search request that the change methods edit; userSettings start from the
     * defaults here, but configFlow() replaces them with the latest route setting before each
     * search.
     */
    private val configFlow = MutableStateFlow(
        SectionedRoute(
            userSettings = defaultRouteSettingsRepository.defaultSetting()
        )
    )
    /**
     * Nothing in this class writes to it, so its single value only starts the one read of the
     * stored result in earlierLater.
     */
    private val loadEarlierLater = MutableStateFlow(Unit)
    /**
     * The route chosen through select; it stays null until the first selection, and selectedRoute
     * filters that null out.
     */
    private val routeFlow = MutableStateFlow<Route?>(null)
    // The stored result of each modal type, which that tab pages from.
    internal val earlierLaterResult = ModalType.entries.associateWith { MutableStateFlow<State<RoutesResponse>?>(null) }
    /**
     * Created without replay or buffer, so a signal sent while nobody collects is lost, and emit
     * waits until the active collectors have taken it.
     */
    internal val noEarlierLaterFlow = MutableSharedFlow<Unit>()
    /**
     * Pairs the time of the last catalog load with the product mappings that prepareResponse
     * applies.
     */
    private val productCatalogCache = MutableStateFlow(provideInitialItem())

    /**
     * Each collection reads the stored result of its modal type and pages from it. Because a
     * StateFlow holding Unit emits only once, each call pages at most one step.
     */
    private fun earlierLater(
        later: Boolean,
        modalType: ModalType,
    ): Flow<Pair<ModalType, State<RoutesResponse>>> = loadEarlierLater.map { earlierLaterResult.getValue(modalType).value }
        .flatMapMerge { routesResponseState ->
            val routesResponse = routesResponseState?.data

            // The stored response holds one request per direction; the one matching later is
            // taken, and it is null when nothing is stored or the response has no request for that
            // direction.
            val route = if (later) {
                routesResponse?.requestLaterRoutes
            } else {
                routesResponse?.requestEarlierRoutes
            }

            if (route != null) {
                flow { emit(api.getMoreRoutes(route)) }
                    .map { response ->
                        // Earlier/later results are merged into the routes already shown
                        val newResponse = response.prepareResponse()
                        // The stored value is read again here, after the network call, instead of
                        // reusing routesResponse, so the page is merged into whatever is stored
                        // when it arrives; with nothing stored the new page stands alone.
                        Pair(
                            modalType,
                            State.idle(
                                earlierLaterResult.getValue(modalType).value?.data?.mergeResponses(later, newResponse)
                                    ?: newResponse
                            )
                        )
                    }
                    .catch { throwable ->
                        emitAll(
                            flowOf(
                                Pair(modalType, State.error(throwable))
                            )
                        )
                    }
                    .onStart {
                        // Collectors therefore see loading first, then either the merged idle
                        // state or the error state.
                        emitAll(
                            flowOf(
                                Pair(modalType, State.loading())
                            )
                        )
                    }
                    // Only results with data are stored, so the loading state does not wipe the
                    // page that the next one is merged into.
                    .onEach(EarlierLaterStore(this@RouteRepositoryImpl))
            } else {
                // Without a request to page from, a full search for this modal type runs instead,
                // and unlike the paging branch it keeps following config changes.
                fetchRoutes(modalType)
            }
        }

    /**
     * Orders routes by departureDate ascending; sortedBy is stable, so routes with equal
     * departures keep their order from the response.
     */
    internal fun RoutesResponse.sortWithDepatureDate(): RoutesResponse =
        copy(routes = routes.sortedBy { it.departureDate })

    /**
     * Runs in onStart of each search, so a search made while the catalog is from today reuses the
     * cached mappings without calling the delegate.
     */
    private suspend fun prepareProductCatalog() {
        val delegate = routeDelegate.getOrNull() ?: return
        val lastUpdate = productCatalogCache.value.first
        if (!lastUpdate.isToday()) {
            productCatalogCache.emit(LocalDateTime.now() to delegate.getProductMappings())
        }
    }

    // The epoch timestamp marks the catalog as outdated so it gets loaded on the first fetch
    private fun provideInitialItem() = 0L.toLocalDateTime() to listOf(
        ProductMappings(
            "",
            Product("", ""),
            false
        )
    )

    /**
     * The result keeps the new response's other fields and its request in the direction paged;
     * the other direction's request stays that of the routes shown, so each continues from its
     * end. Example: shown routes 10:00 and 10:30 plus a later page of 11:00 give 10:00, 10:30,
     * 11:00, and the next earlier page ends before 10:00.
     */
    internal fun RoutesResponse.mergeResponses(
        append: Boolean,
        newResponse: RoutesResponse
    ) = newResponse.copy(
        routes = if (append) {
            // Routes present in both lists are kept twice, and because both branches are sorted
            // afterwards the concatenation order only matters for routes with equal departures.
            routes + newResponse.routes
        } else {
            newResponse.routes + routes
        }.sortedBy { it.departureDate },
        requestEarlierRoutes = if (append) requestEarlierRoutes else newResponse.requestEarlierRoutes,
        requestLaterRoutes = if (append) newResponse.requestLaterRoutes else requestLaterRoutes,
    )

    /**
     * Emits loading, then exactly one idle state with the prepared and sorted response or one
     * error state; catch turns the failure into a value, so it does not end the caller's stream.
     */
    private fun getRoutes(
        modalType: ModalType,
        config: SectionedRoute,
    ): Flow<Pair<ModalType, State<RoutesResponse>>> = flow { emit(api.getRoutes(config)) }
        .map { response ->
            Pair(modalType, State.idle(response.prepareResponse().sortWithDepatureDate()))
        }
        .catch { error ->
            // A search that a newer one cancels is no error.
            if (error is CancellationException) throw error
            emitAll(
                flowOf(
                    Pair(modalType, State.error(error))
                )
            )
        }
        .onStart {
            emitAll(
                flowOf(
                    Pair(modalType, State.loading())
                )
            )
        }

    /**
     * Warnings are prepared with the whole response as context, then durations, then each route's
     * products are mapped against the catalog cached at this moment, so a catalog loaded later
     * does not change responses already prepared.
     */
    internal fun RoutesResponse.prepareResponse(): RoutesResponse =
        copy(
            routes = routes.prepareWarnings(this).prepareDuration().map {
                it.mapProducts(productCatalogCache.value.second)
            }
        )

    /**
     * combine waits until both sources have emitted, so no search starts before a config with a
     * destination and a route setting exist; configs without a destination are skipped, not turned
     * into a cleared result.
     */
    private fun configFlow(): Flow<SectionedRoute> = combine(
        configFlow.filter { it.destination != null },
        routeSettingsRepository.routeSetting()
    ) { sectionedRoute, routeSetting ->
        sectionedRoute.copy(userSettings = routeSetting)
    }

    /**
     * flatMapLatest cancels a running search when a new config arrives, which is why getRoutes
     * rethrows CancellationException. Only OriginOrDestination errors from upstream become error
     * states; any other error ends the stream. Every state, loading included, is stored for its
     * modal type.
     */
    override fun fetchRoutes(modalType: ModalType): Flow<Pair<ModalType, State<RoutesResponse>>> = configFlow()
        .onStart { prepareProductCatalog() }
        .map { config -> config.copy(modalType = modalType) }
        .flatMapLatest { config -> getRoutes(modalType, config) }
        .catch { error ->
            when (error) {
                is OriginOrDestination -> {
                    // catch is terminal, so after this error state the collection no longer
                    // follows config changes.
                    emitAll(
                        flowOf(
                            Pair(modalType, State.error(error))
                        )
                    )
                }

                else -> throw error
            }
        }
        .onEach { state ->
            earlierLaterResult.getValue(modalType).emit(state.second)
            // Each LATER state, loading included, sends one signal, and this emit suspends until
            // the active collectors of noEarlierLater have received it.
            if (modalType == ModalType.LATER) noEarlierLaterFlow.emit(Unit)
        }

    /**
     * Like fetchRoutes, but for the config given; results with data are stored for later paging.
     */
    override fun routes(modalType: ModalType, config: SectionedRoute): Flow<State<RoutesResponse>> =
        getRoutes(modalType, config.copy(modalType = modalType))
            .onStart { prepareProductCatalog() }
            .onEach(EarlierLaterStore(this))
            .map { it.second }

    /**
     * Active fetchRoutes searches restart only when the new config differs from the current one by
     * equals and has a destination; an equal config is ignored by the state flow.
     */
    override fun lookUp(config: SectionedRoute) {
        this.configFlow.value = config
    }

    override fun later(modalType: ModalType): Flow<Pair<ModalType, State<RoutesResponse>>> =
        earlierLater(true, modalType)

    override fun earlier(modalType: ModalType): Flow<Pair<ModalType, State<RoutesResponse>>> =
        earlierLater(false, modalType)


    private fun currentConfig(): SectionedRoute = this.configFlow.value

    override fun changeDestination(station: SectionedRoute.Location?) {
        this.configFlow.value = currentConfig().copy(destination = station)
    }

    override fun changeOrigin(station: SectionedRoute.Location?) {
        this.configFlow.value = currentConfig().copy(origin = station)
    }

    override fun changeStopOver(station: SectionedRoute.Location?) {
        this.configFlow.value = currentConfig().copy(via = station)
    }

    override fun changeWaitingTime(time: Int?) {
        // Only the stop-over's dwell time changes; with no stop-over set, via stays null and the
        // time is dropped.
        this.configFlow.value = currentConfig().copy(via = currentConfig().via?.copy(dwellTime = time))
    }

    override fun changeTripTime(tripTime: SectionedRoute.Date) {
        this.configFlow.value = currentConfig().copy(date = tripTime)
    }

    override fun changeFreeMinutes(minutes: Int) {
        this.configFlow.value = currentConfig().copy(freeMinutes = minutes)
    }

    /**
     * Exposes the raw config, without the destination filter or the route setting merge that
     * configFlow() applies.
     */
    override fun config(): Flow<SectionedRoute> = this.configFlow.asStateFlow()

    override fun noEarlierLater(): MutableSharedFlow<Unit> = this.noEarlierLaterFlow

    override suspend fun swap() {
        // The stored results are reset before the direction flips, so paging cannot continue from
        // the old trip's routes.
        earlierLaterResult.values.forEach { it.emit(State.idle()) }
        // Only origin and destination trade places; via, date and the other fields stay as they
        // were.
        val route = configFlow.value
        configFlow.value = route.copy(
            origin = route.destination,
            destination = route.origin
        )
    }

    /**
     * Starts over from the defaults: origin, via, date and free minutes of the previous config are
     * discarded and only the destination is set.
     */
    override fun initConfig(destination: Station) {
        this.configFlow.value = SectionedRoute(
            userSettings = defaultRouteSettingsRepository.defaultSetting(),
            destination = destination.toSectionedRouteStation()
        )
    }

    override fun changeDeparture(isDeparture: Boolean) {
        val currentConfig = currentConfig()
        val currentTrip = currentConfig.date
        // With no date set the copy stays null, so switching between departure and arrival has no
        // effect until a date exists.
        val newTrip =
            currentTrip?.copy(
                type = if (isDeparture) SectionedRoute.Date.DateType.DEPARTURE else SectionedRoute.Date.DateType.ARRIVAL
            )
        this.configFlow.value = currentConfig.copy(date = newTrip)
    }

    override fun select(route: Route) {
        // The state flow ignores a route equal to the current one, so selecting it again emits
        // nothing new.
        routeFlow.update { route }
    }

    override fun selectedRoute(): Flow<Route> = this.routeFlow.filterNotNull().distinctUntilChanged()

    override fun updateCurrentLocationStation(location: Location) {
        val currentLocationStation = SectionedRoute.Location.currentLocation(location.latitude, location.longitude)
        // Only endpoints marked as current location follow the device position; each change is a
        // separate config write, so moving both can start two searches, the first cancelled by
        // flatMapLatest if it is still running.
        if (currentConfig().origin.isCurrentLocation()) changeOrigin(currentLocationStation)
        if (currentConfig().destination.isCurrentLocation()) changeDestination(currentLocationStation)
    }

    /**
     * Emits loading, then the refreshed route or the error; neither the stored results nor
     * routeFlow are touched.
     */
    override fun refreshRoute(route: Route): Flow<State<Route>> = flow { emit(api.refreshRoute(route)) }
        .map { State.idle(it) }
        .catch { this.emit(State.error(it)) }
        .onStart { this.emit(State.loading()) }
}
