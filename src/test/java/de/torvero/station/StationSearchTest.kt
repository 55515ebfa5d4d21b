/*
 * Exercises the station search chain against a local stub server: the remote repository's name
 * search and nearby lookup, the use case that adds the last known position, and the repository
 * that hands a picked station on. Each test builds a StationsApi through the app's own SRS client
 * module, pointed at the stub server's port. It then collects the flow until a state other than
 * Loading arrives and reads the last request the server recorded. The server runs per test
 * instance and is stopped after each test.
 */
package de.torvero.station

import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.AppFeature
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.State
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationRemoteRepositoryImpl
import de.torvero.station.data.repository.StationSearchRepositoryImpl
import de.torvero.station.data.webservice.StationsApi
import de.torvero.station.domain.use_case.GetLastKnownLocationImpl
import de.torvero.station.domain.use_case.SearchStationImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Station search by name (biased by the user's position) handing the pick on, and the nearby list. */
@RunWith(RobolectricTestRunner::class)
class StationSearchTest {
    /**
     * JUnit creates a new instance for every test method, so each test starts its own server with
     * an empty list of received requests.
     */
    private val server = StubServer.start()

    /**
     * Only the first DepartureMonitor argument varies; the nearby test shows it switches the
     * distance sent from 1500 to 5000.
     */
    private fun appFeature(useWlbStation: Boolean = false) = AppFeature(
        enableIntermodal = true, showOnboardingTooltips = false,
        departureMonitor = AppFeature.DepartureMonitor(useWlbStation, true, true, false, true, true),
        stationSearch = AppFeature.StationSearch(3), routeSearch = AppFeature.RouteSearch(true, false),
        showTransparentStatusBar = false,
    )

    private fun api(appFeature: AppFeature = appFeature()): StationsApi {
        // Every host of the config names the stub server, so whichever host the client uses for a
        // call, the request lands there.
        val host = "localhost:${server.port}"
        // The last argument matches the tenant "vag" that the first test expects in the query.
        val config = ServerConfig(host, host, host, host, host, host, host, "1.0", "vag")
        // The client comes from the same module the app uses, interceptors included;
        // NetworkErrorInterceptor needs the Robolectric application context.
        val client = SrsWebServiceModule().providesSrsClient(
            config, HttpLoggingInterceptor(), NetworkErrorInterceptor(ApplicationProvider.getApplicationContext()),
            SrsErrorInterceptor(), ResponseCodeInterceptor(),
        )
        return StationsApi(client, appFeature)
    }

    @After
    fun stop() = server.stop()

    /**
     * Coordinates 49.47, 10.99 lie at Fürth, so the expected order puts "Fürth Hauptbahnhof" ahead
     * of the plain "Hauptbahnhof".
     */
    @Test
    fun searchesByNameNearTheUserAndHandsThePickOn() = runBlocking {
        // standing in Fürth: the Fürth stop comes before Nürnberg's
        val states = StationRemoteRepositoryImpl(api()).search(49.47, 10.99, "hauptbahnhof", SearchMode.RouteOrigin).toList()
        // The flow opens with Loading and ends in Idle carrying the result list.
        assertTrue(states.first() is State.Loading)
        val stations = (states.last() as State.Idle).data!!
        assertEquals(listOf("Fürth Hauptbahnhof", "Hauptbahnhof"), stations.map { it.name })
        val request = server.received.last()
        // RouteOrigin is sent with onlyStations=false, unlike RouteVia in the next test.
        assertEquals("false", request.query["onlyStations"])
        assertEquals("vag", request.query["tenant"])

        // the pick goes out through StationSearchRepository with its mode
        val picks = StationSearchRepositoryImpl()
        // The second station is loaded with its mode, and selectedStation() yields that same pair.
        picks.load(stations[1], SearchMode.RouteOrigin)
        assertEquals(SearchMode.RouteOrigin to stations[1], picks.selectedStation().first())
    }

    /**
     * Robolectric provides no last location, so the use case falls back to the name alone.
     */
    @Test
    fun searchWithoutKnownPositionSendsNoCoordinates() = runBlocking {
        // no fused location under the test host: the name alone is sent, and via points are limited to stations
        val searchStation = SearchStationImpl(StationRemoteRepositoryImpl(api()), GetLastKnownLocationImpl(ApplicationProvider.getApplicationContext()))
        // SearchStationImpl is invoked as a function; first skips Loading and takes the settled
        // state.
        val state = searchStation("Plärrer", SearchMode.RouteVia).first { it !is State.Loading }
        assertEquals(listOf("Plärrer"), state.data!!.map { it.name })
        val request = server.received.last()
        // With no position known, no latitude parameter is sent at all.
        assertEquals(null, request.query["latitude"])
        assertEquals("true", request.query["onlyStations"])
    }

    @Test
    fun nearbyListsTheClosestStops() = runBlocking {
        // The point lies at Plärrer; the result must start there, hold two to five stops and leave
        // out Fürth, which is outside the radius.
        val nearby = StationRemoteRepositoryImpl(api()).stationsNearby(49.4484, 11.0653, SearchMode.Departure)
            .first { it !is State.Loading }.data!!
        assertEquals("Plärrer", nearby.first().name)
        assertTrue(nearby.size in 2..5)
        assertTrue(nearby.none { it.name == "Fürth Hauptbahnhof" })
        // Without WLB stations the request asks for a 1500 m radius.
        assertEquals("1500", server.received.last().query["distance"])

        // with WLB stations the radius widens to 5 km, only stations
        StationRemoteRepositoryImpl(api(appFeature(useWlbStation = true))).stationsNearby(49.4484, 11.0653, SearchMode.Departure)
            .first { it !is State.Loading }
        // The same point with useWlbStation set asks for 5000 m.
        assertEquals("5000", server.received.last().query["distance"])
    }

    @Test
    fun failedSearchEndsInError() = runBlocking {
        val repository = StationRemoteRepositoryImpl(api())
        // The repository was built while the server ran; stopping it first makes the request
        // itself fail, and the flow has to turn that into an Error state.
        server.stop()
        val state = repository.search(null, null, "Plärrer", SearchMode.Departure).first { it !is State.Loading }
        assertTrue(state is State.Error)
    }
}
