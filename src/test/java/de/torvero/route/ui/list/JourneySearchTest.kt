/*
 * Tests the journey list's view model on its own, built from use cases over the repositories of a
 * RouteScreens wired to a StubServer, with Dispatchers.Main set to Unconfined. A test holds a
 * collector on the view model's state, calls the view model's actions or sets stations on the
 * routes repository, and waits with await for each step's condition; the collector is cancelled at
 * the end. One test reads the routes repository's flow directly, and the history and favourites
 * stores are checked after a search. Teardown clears the view model store first, then restores
 * Main and closes the database and the server.
 */
package de.torvero.route.ui.list

import androidx.lifecycle.ViewModelStore
import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutePriceInfo
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.util.toDate
import de.torvero.common.location.GetCurrentLocationImpl
import de.torvero.common.location.LocationRepositoryImpl
import de.torvero.route.data.clearAndJoin
import de.torvero.route.data.create
import de.torvero.route.data.RouteScreens
import de.torvero.route.data.RouteScreens.Companion.aufsessplatz
import de.torvero.route.data.RouteScreens.Companion.friedrichEbertPlatz
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.data.RouteScreens.Companion.plaerrer
import de.torvero.route.domain.use_case.AddRouteHistoryImp
import de.torvero.route.domain.use_case.GetBookmarkImpl
import de.torvero.route.domain.use_case.GetFavoriteRoutesImp
import de.torvero.route.domain.use_case.GetRouteSettingImpl
import de.torvero.route.domain.use_case.IsSearchSettingsDefaultImpl
import de.torvero.route.domain.use_case.SaveLastUpdatedImpl
import de.torvero.route.domain.use_case.SetFavoriteRouteImp
import de.torvero.route.ui.list.model.RoutesListUiState
import de.torvero.route.ui.list.model.RoutesListViewModel
import java.time.LocalDateTime
import java.util.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The journey search screen's view model, with the repositories the injector hands it: origin,
 * destination and via, date and time, the tabs, later results, swap, current location, history and
 * favourite.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JourneySearchTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started server and
     * database, which stop shuts down.
     */
    private val server = StubServer.start()
    private val screens = RouteScreens(server)
    private val store = ViewModelStore()

    /**
     * With Unconfined as Main, work that the view model launches on Main runs at once in the
     * calling thread until it first suspends.
     */
    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun stop() {
        store.clearAndJoin()
        Dispatchers.resetMain()
        screens.db.close()
        server.stop()
    }

    /**
     * Each call puts a new view model in store, so clearing the store ends it; the two
     * Optional.empty() arguments leave those dependencies absent.
     */
    private fun viewModel(): RoutesListViewModel = with(screens) {
        store.create {
            RoutesListViewModel(
                context, routes, GetRouteSettingImpl(settings), GetCurrentLocationImpl(LocationRepositoryImpl(context)),
                AddRouteHistoryImp(history), IsSearchSettingsDefaultImpl(settings, defaults),
                SetFavoriteRouteImp(favorites), GetFavoriteRoutesImp(favorites), Optional.empty(), Optional.empty(),
                SaveLastUpdatedImpl(lastUpdated), GetBookmarkImpl(bookmarks), appFeature,
            )
        }
    }

    /** The first value that meets [condition], within 10 s; else fails naming [step] and the last value there was. */
    private suspend fun <T> Flow<T>.await(step: String, condition: (T) -> Boolean): T {
        // Every value tested is kept here, so a timeout reports the last state seen, e.g. "step 1:
        // <state>" when the via never arrives.
        var last: T? = null
        // withTimeoutOrNull gives null after 10 000 ms, which becomes the AssertionError; first
        // stops collecting at the first match.
        return withTimeoutOrNull(10_000) { first { last = it; condition(it) } } ?: throw AssertionError("$step: $last")
    }

    /**
     * first throws if the state has no tab of that type.
     */
    private fun RoutesListUiState.tab(type: ModalType) = modalUiStateList.first { it.type == type }

    @Test
    fun searchesPagesSwapsAndKeepsHistoryAndFavourite() = runBlocking {
        val viewModel = viewModel()
        // The state flow never completes, so this collector must be cancelled at the end, or
        // runBlocking would not return.
        val screen = launch(Dispatchers.Unconfined) { viewModel.state.collect {} }

        // The stations go to the routes repository, not to the view model; the view model's state
        // shows them, which step 1 relies on when it waits for the via.
        screens.routes.changeOrigin(aufsessplatz.location())
        screens.routes.changeDestination(friedrichEbertPlatz.location())
        screens.routes.changeStopOver(plaerrer.location())
        viewModel.changeDate(LocalDateTime.of(2026, 12, 14, 8, 0).toDate(), isDeparture = true)
        viewModel.state.await("step 1") { it.via?.name == "Plärrer" && it.date != null }
        viewModel.removeViaStation()
        viewModel.state.await("step 2") { it.via == null }

        // reloadAll loads every tab; step 3 waits until no tab is loading and each one has data.
        viewModel.reloadAll()
        val found = viewModel.state.await("step 3") { s -> s.modalUiStateList.all { !it.isLoading && it.data != null } }
        val trips = found.tab(ModalType.OEPNV).data!!.routes
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 0), trips.first().departureDate)
        assertEquals(listOf("U1", "4"), trips.first().partialRoutes.map { it.shortName })
        assertTrue(found.modalUiStateList.toString(), found.tab(ModalType.OEPNV).isSelected)
        assertFalse(found.toString(), found.isEmptyResult)

        // Später on the ÖPNV tab adds its own next journeys, not the VAG Rad tab's that loaded last; Früher and
        // Später again each add the journeys beyond those shown
        viewModel.later()
        // Only the ÖPNV tab's list has to grow: the wait is for more trips than the first load
        // returned.
        val next = viewModel.state.await("step 3a") { (it.tab(ModalType.OEPNV).data?.routes?.size ?: 0) > trips.size }.tab(ModalType.OEPNV).data!!.routes
        // The earlier trips stay at the start of the list, so Später appends; none carries a bike
        // item, so none comes from the VAG Rad tab.
        assertEquals(trips, next.take(trips.size))
        assertTrue(next.toString(), next.all { it.bikeItem == null })
        viewModel.earlier()
        val earlier = viewModel.state.await("step 3b") { (it.tab(ModalType.OEPNV).data?.routes?.size ?: 0) > next.size }.tab(ModalType.OEPNV).data!!.routes
        viewModel.later()
        val again = viewModel.state.await("step 3c") { (it.tab(ModalType.OEPNV).data?.routes?.size ?: 0) > earlier.size }.tab(ModalType.OEPNV).data!!.routes
        // Früher must have put trips before the first one found, and the second Später must have
        // put trips after the last one in next.
        assertTrue(
            again.map { it.departureDate }.toString(),
            again.first().departureDate.isBefore(trips.first().departureDate) && again.last().departureDate.isAfter(next.last().departureDate),
        )

        // the intermodal tab with its prices, and later trips added after the ones it shows
        viewModel.changeModalType(ModalType.INTER)
        // The wait checks both flags, so switching tabs must also deselect the ÖPNV tab.
        val inter = viewModel.state.await("step 4") { it.tab(ModalType.INTER).isSelected && !it.tab(ModalType.OEPNV).isSelected }
        val shown = inter.tab(ModalType.INTER).data!!.routes
        // A journey there rides VAG Rad first (4 minutes to Hauptbahnhof by its tariff), then U1 and tram 4 at the fare.
        assertEquals(TransportType.RENTAL_BIKE, shown.first().partialRoutes.first().type)
        // Prices are in cents: 350 for the fare and 40 for the bike, with no free minutes used.
        assertEquals(RoutePriceInfo(oepnvPriceInCents = 350, bikePriceInCents = 40, usedFreeMinutes = 0), shown.first().priceInfo)
        viewModel.later()
        val paged = viewModel.state.await("step 5") { (it.tab(ModalType.INTER).data?.routes?.size ?: 0) > shown.size }.tab(ModalType.INTER).data!!.routes
        // As on the ÖPNV tab, Später keeps the shown trips first and adds later departures after
        // them.
        assertEquals(shown, paged.take(shown.size))
        assertTrue(paged.map { it.departureDate }.toString(), paged.last().departureDate.isAfter(shown.last().departureDate))

        // The favourite is set for the search as it stands, before the swap.
        viewModel.toggleFavorite()
        viewModel.state.await("favourite") { it.isFavorite }
        viewModel.swapStations()
        viewModel.state.await("step 6") { it.origin?.name == "Friedrich-Ebert-Platz" && it.destination?.name == "Aufseßplatz" }

        // both directions go into the history as they are searched; the favourite is stored for the first alone
        screens.history.history().map { all -> all.map { (route, isFavorite) -> Triple(route.origin?.name, route.destination?.name, isFavorite) } }
            .await("history") { Triple("Aufseßplatz", "Friedrich-Ebert-Platz", true) in it && Triple("Friedrich-Ebert-Platz", "Aufseßplatz", false) in it }
        // There is one favourite only: the swapped direction enters the history unstarred.
        assertEquals(listOf("Aufseßplatz" to "Friedrich-Ebert-Platz"), screens.favorites.favoriteRoutes().first().map { it.origin?.name to it.destination?.name })
        screen.cancel()
    }

    @Test
    fun aCancelledSearchIsNoError() = runBlocking {
        val states = mutableListOf<State<RoutesResponse>>()
        // cancelled as its request starts, as the list's next load (flatMapLatest) cancels the running one
        launch(Dispatchers.IO) {
            // cancel() here cancels the launched coroutine itself; its CancellationException ends
            // collect and counts as a normal end, so join returns and the test goes on.
            screens.routes.routes(ModalType.OEPNV, SectionedRoute(origin = aufsessplatz.location(), destination = plaerrer.location()))
                .collect { states += it; if (it.isLoading) cancel() }
        }.join()
        // Only the loading state arrives: the cancellation adds no error state to the list.
        assertEquals(listOf(State.loading<RoutesResponse>()), states)
    }

    @Test
    fun currentLocationWithoutPermissionShowsThePermissionError() = runBlocking {
        val viewModel = viewModel()
        val screen = launch(Dispatchers.Unconfined) { viewModel.state.collect {} }
        screens.routes.changeDestination(plaerrer.location())

        // The test grants no location permission, so asking for the current location as origin
        // must set the permission flag to false.
        viewModel.setOriginCurrentLocation()
        val state = viewModel.state.await("step 7") { !it.isLocationPermissionGranted }
        // The ÖPNV tab stays without data, so no result is shown for the missing origin.
        assertNull(state.toString(), state.tab(ModalType.OEPNV).data)
        screen.cancel()
    }
}
