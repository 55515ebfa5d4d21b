/*
 * Exercises the route and station favourite web APIs against a per-test StubServer, reached
 * through the ticketing client of a CoreTestEnv. Each test signs a user in first, since the calls
 * act for the signed-in account. The tests check the lists each call returns, and in one case the
 * stub's own FavoritesRoutes store.
 */
package de.syrozo.core.favorites

import de.syrozo.core.CoreTestEnv
import de.syrozo.core.route.domain.webservice.RouteFavoriteApi
import de.syrozo.core.station.domain.webservice.StationFavoriteApi
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.favorite.AddFavoriteLineRequest
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.data.favorite.FavoriteListRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.FavoritesRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class FavoritesSyncTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)

    private val plaerrer = StationEntity(stationId = "de:09564:704", stationName = "Plärrer", latitude = 49.448, longitude = 11.064)
    private val hbf = StationEntity(stationId = "de:09564:510", stationName = "Hauptbahnhof", latitude = 49.446, longitude = 11.082)

    @After
    fun tearDown() = server.stop()

    @Test
    fun routesAndStationsAreAddedAndRemovedOnTheServer() = runBlocking {
        env.signInAnna()
        val routes = RouteFavoriteApi(env.ticketingClient)
        val added = routes.addFavoriteRoute(AddFavoriteRouteRequest(plaerrer, hbf))
        assertEquals("Hauptbahnhof", added.single().endStation?.stationName)
        // favoriteId is nullable; the !! fails the test here if the server sent none, before any
        // delete is tried.
        val id = added.single().favoriteId!!
        // The delete reply carries the remaining routes, so removing the only one must leave an
        // empty list.
        assertTrue(routes.deleteFavoriteRoute(id).isEmpty())

        val stations = StationFavoriteApi(env.ticketingClient).addFavoriteStation(plaerrer)
        assertEquals("de:09564:704", stations.single().stationId)
        // Reads the stub's store directly, keyed by the signed-in user's subject id and then by
        // kind, to check the station reached the server and was not only echoed.
        assertEquals(1, FavoritesRoutes.favorites.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a").getValue("stations").size)
    }

    @Test
    fun theWholeListIsReplacedByASync() = runBlocking {
        env.signInBen()
        val routes = RouteFavoriteApi(env.ticketingClient)
        routes.addFavoriteRoute(AddFavoriteRouteRequest(hbf, plaerrer))
        // The route added just before runs the other way, so a result holding only the requested
        // route shows the list was replaced, not merged.
        val synced = routes.updateFavoriteList(
            FavoriteListRequest(
                routeFavorites = listOf(AddFavoriteRouteRequest(plaerrer, hbf)),
                lineFavorites = listOf(AddFavoriteLineRequest("U1", "U1")),
                stationFavorites = emptyList(),
            )
        )
        assertEquals("Plärrer", synced.routes!!.single().startStation?.stationName)
        assertEquals("U1", synced.lines!!.single().lineId)
        assertTrue(synced.stations!!.isEmpty())
    }
}
