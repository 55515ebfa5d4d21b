/*
 * Calls RoutesApi directly against a StubServer, using the same SRS client that the app's module
 * provides, with every host in ServerConfig pointed at the stub. search() builds a
 * public-transport request between two fixed stations. The tests check the first page, paging with
 * the request objects the response carries, refreshing a found journey, and arrival-time searches.
 * The server is started for each test instance and stopped after each test.
 */
package de.torvero.route.data.webservice

import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The journey search's backend, through the app's RoutesApi: a search with a change, earlier and later pages, arrival
 * searches and the refresh that the details screen asks for. (The rest of the journey planner is not in the
 * build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class RoutesApiTest {
    private val server = StubServer.start()
    /**
     * The same stations as in RouteScreens, with matching ids and coordinates.
     */
    private val aufsessplatz = Station(id = "de:09564:4", type = Station.Type.Stop, name = "Aufseßplatz", locality = "Nürnberg", latitude = 49.4390, longitude = 11.0830)
    private val friedrichEbertPlatz = Station(id = "de:09564:6", type = Station.Type.Stop, name = "Friedrich-Ebert-Platz", locality = "Nürnberg", latitude = 49.4622, longitude = 11.0620)

    /**
     * Builds a new client on each call, with all its interceptors.
     */
    private fun api(): RoutesApi {
        val host = "localhost:${server.port}"
        return RoutesApi(
            SrsWebServiceModule().providesSrsClient(
                ServerConfig(host, host, host, host, host, host, host, "1.0", "vag"), HttpLoggingInterceptor(),
                NetworkErrorInterceptor(ApplicationProvider.getApplicationContext()), SrsErrorInterceptor(), ResponseCodeInterceptor(),
            )
        )
    }

    /**
     * type tells whether `at` is the departure time or the latest arrival time.
     */
    private fun search(type: SectionedRoute.Date.DateType, at: LocalDateTime) = SectionedRoute(
        modalType = SectionedRoute.ModalType.OEPNV,
        date = SectionedRoute.Date(type, at),
        origin = aufsessplatz.toSectionedRouteStation(),
        destination = friedrichEbertPlatz.toSectionedRouteStation(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun findsJourneysWithAChangeAndPagesEarlierAndLater() = runBlocking {
        val api = api()
        // The expected times below follow from this fixed departure time, 14 Dec 2026 08:00.
        val response = api.getRoutes(search(SectionedRoute.Date.DateType.DEPARTURE, LocalDateTime.of(2026, 12, 14, 8, 0)))
        val first = response.routes.first()
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 0), first.departureDate)
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 18), first.arrivalDate)
        // Two legs, U1 and then 4, make one change; the first leg ends at Plärrer.
        assertEquals(listOf("U1", "4"), first.partialRoutes.map { it.shortName })
        assertEquals(1, first.changes)
        assertEquals("Plärrer", first.partialRoutes.first().stations.last().name)

        // requestLaterRoutes from the first response is passed back as is. Every later journey
        // must depart after the last one of the first page.
        val later = api.getMoreRoutes(response.requestLaterRoutes).routes
        assertTrue(later.all { it.departureDate.isAfter(response.routes.last().departureDate) })
        val earlier = api.getMoreRoutes(response.requestEarlierRoutes).routes
        // isNotEmpty stops all() from passing vacuously on an empty page.
        assertTrue(earlier.isNotEmpty() && earlier.all { it.departureDate.isBefore(first.departureDate) })

        // the details screen refreshes the same trips
        assertEquals(first.arrivalDate, api.refreshRoute(first).arrivalDate)
    }

    @Test
    fun arrivalSearchArrivesInTime() = runBlocking {
        val routes = api().getRoutes(search(SectionedRoute.Date.DateType.ARRIVAL, LocalDateTime.of(2026, 12, 14, 9, 0))).routes
        assertTrue(routes.isNotEmpty())
        // An arrival search for 09:00 returns no journey arriving after 09:00, and the last one
        // arrives at 08:58.
        assertTrue(routes.all { !it.arrivalDate.isAfter(LocalDateTime.of(2026, 12, 14, 9, 0)) })
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 58), routes.last().arrivalDate)
    }
}
