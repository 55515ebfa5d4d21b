/*
 * Exercises the signed-in path of route favourites. With the auth delegate over a signed-in
 * CoreTestEnv, FavoritesOperationsDelegateImpl sends the add and the delete to the ticketing
 * favourites API on the stub server, then updates the Room record from the reply. RouteDelegate is
 * a reflection proxy that forwards only the two favourites calls to RouteFavoriteApi. The tests
 * check both the server-side store in FavoritesRoutes and the local DAO. tearDown empties that
 * shared store, so no route leaks into the next test.
 */
package de.torvero.common.favorites

import androidx.room.Room
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.route.domain.webservice.RouteFavoriteApi
import de.torvero.common.auth.delegate.AuthDelegateImpl
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.Location
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesDbOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesRemoteOperationsDelegateImpl
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.route.data.database.AppDatabase
import de.torvero.route.data.repository.RouteFavoriteRepositoryImpl
import de.torvero.route.data.repository.RouteHistoryRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.FavoritesRoutes
import stubs.StubServer

/** Signed in, a route favourite is toggled on the server through the delegates and synced into Room. */
@RunWith(RobolectricTestRunner::class)
class SignedInFavoritesTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)
    /**
     * Each test instance gets a fresh in-memory database, allowed on the main thread as in the
     * logged-out test.
     */
    private val db = Room.inMemoryDatabaseBuilder(env.context, AppDatabase::class.java).allowMainThreadQueries().build()

    // The app's RouteDelegate (de.torvero.vag.delegate.RouteDelegateImpl) as far as favourites go: the ticketing
    // server's favourites API.
    private val api = RouteFavoriteApi(env.ticketingClient)
    /**
     * The proxy handler cannot suspend, so each API call is wrapped in runBlocking and its value
     * is returned directly. args[0] is the delegate's first argument: the request, or the remote
     * id. Any other RouteDelegate method fails loudly.
     */
    private val routeDelegate = Proxy.newProxyInstance(RouteDelegate::class.java.classLoader, arrayOf(RouteDelegate::class.java)) { _, method, args ->
        runBlocking {
            when (method.name) {
                "addFavoriteRoute" -> api.addFavoriteRoute(args[0] as AddFavoriteRouteRequest)
                "deleteFavoriteRoute" -> api.deleteFavoriteRoute(args[0] as Long)
                else -> error("not a favourites call: ${method.name}")
            }
        }
    } as RouteDelegate

    private val repository = RouteFavoriteRepositoryImpl(
        db.favoriteRouteDao(),
        FavoritesOperationsDelegateImpl(
            RouteFavoritesDbOperationsDelegateImpl(db.favoriteRouteDao()),
            RouteFavoritesRemoteOperationsDelegateImpl(routeDelegate),
            AuthDelegateImpl(env.auth, TokenInterceptor(env.auth)),
        ),
    )

    @After
    fun tearDown() {
        // FavoritesRoutes.favorites is object-level state on the stub side. Without clearing it,
        // the next test's single() would find an extra route.
        FavoritesRoutes.favorites.clear()
        db.close()
        server.stop()
    }

    /**
     * Origin and destination differ only in id and name; both get the same coordinate.
     */
    private fun stop(id: String, name: String) =
        Location(id = id, type = Location.Type.STOP, name = name, coordinate = Location.Coordinate(49.45, 11.08))

    @Test
    fun toggleWhileSignedInAddsAndDeletesOnTheServerAndSyncsTheLocalRecord() = runBlocking {
        // The sign-in comes first, so the auth delegate takes the remote path on the toggle.
        env.signInAnna()
        val route = SectionedRoute(origin = stop("de:09564:704", "Plärrer"), destination = stop("de:09564:510", "Hauptbahnhof"))

        repository.toggleFavorite(route)
        // After the first toggle, the server holds exactly one route under that key. The single
        // local record is a favourite whose favoriteId is the server's id, and the later delete
        // uses that id.
        val onServer = FavoritesRoutes.favorites.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a").getValue("routes").single()
        val local = db.favoriteRouteDao().getFavorites().single()
        assertTrue(local.isFavorite)
        assertEquals(onServer["id"].asLong, local.favoriteId)

        // Deleted on the server by its remote id; the server's empty list unmarks or drops the local record.
        repository.toggleFavorite(route)
        assertTrue(FavoritesRoutes.favorites.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a").getValue("routes").isEmpty())
        assertTrue(db.favoriteRouteDao().getFavorites().isEmpty())
    }

    /** A journey of the history starred while signed in is that row, now the favourite with the server's id: listed once. */
    @Test
    fun journeyStarredFromTheHistoryIsListedOnce() = runBlocking {
        env.signInAnna()
        val route = SectionedRoute(origin = stop("de:09564:704", "Plärrer"), destination = stop("de:09564:510", "Hauptbahnhof"))
        // The route first exists only as a history row in the same DAO.
        RouteHistoryRepositoryImpl(db.favoriteRouteDao()).addHistory(route)

        repository.toggleFavorite(route)
        val onServer = FavoritesRoutes.favorites.getValue("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a").getValue("routes").single()
        // single() would throw if starring had inserted a separate favourite row beside the
        // history row. Instead, that one row now carries the flag and the server's id.
        val listed = db.favoriteRouteDao().getHistory().first().single()
        assertEquals(true to onServer["id"].asLong, listed.isFavorite to listed.favoriteId)
    }
}
