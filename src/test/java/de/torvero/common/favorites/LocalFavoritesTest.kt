/*
 * Exercises station and journey favourites and history while nobody is signed in. The real
 * repositories are wired onto one in-memory Room database, so favourites and history share the
 * same DAOs and tables. The auth repository points at the stub server, and no test signs in. The
 * remote delegates raise an error on any call, so the test fails if the logged-out path tries to
 * reach the server. JUnit builds a new instance per test, so each test gets a fresh database;
 * tearDown closes it and stops the server.
 */
package de.torvero.common.favorites

import android.content.Context
import androidx.room.Room
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.common.auth.delegate.AuthDelegateImpl
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesDbOperationsDelegateImpl
import de.torvero.common.favorites.delegate.StationFavoritesDbOperationsDelegateImpl
import de.torvero.common.prefs.CredentialPreference
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.TokenRepositoryImpl
import de.torvero.common.webservice.util.apiJson
import de.torvero.route.data.RouteScreens.Companion.aufsessplatz
import de.torvero.route.data.RouteScreens.Companion.friedrichEbertPlatz
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.data.RouteScreens.Companion.plaerrer
import de.torvero.route.data.database.AppDatabase
import de.torvero.route.data.repository.RouteFavoriteRepositoryImpl
import de.torvero.route.data.repository.RouteHistoryRepositoryImpl
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepositoryImpl
import de.torvero.station.data.repository.StationHistoryRepositoryImpl
import de.torvero.vag.di.AppFeatureModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/**
 * Logged out, station and journey favourites are toggled in the app's Room database only: only a
 * starred one counts as a favourite, not one un-starred again or only picked in the search.
 */
@RunWith(RobolectricTestRunner::class)
class LocalFavoritesTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAOs run on the Robolectric main thread the test runs on.
     * The in-memory database vanishes on close, so nothing carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Property initializers and init blocks run in declaration order. This block therefore
     * installs the key store before authRepository and its token and credential stores are built
     * below.
     */
    init {
        FakeAndroidKeyStore.install()
    }

    /**
     * The auth client uses the realm path on the stub server with the app's JSON settings. No test
     * here signs in through it.
     */
    private val authRepository = AuthRepositoryImpl(
        AuthRemoteProviderImpl(AuthApi(HttpClient(OkHttp) {
            defaultRequest { url(server.url + "auth/realms/vag/") }
            install(ContentNegotiation) { json(apiJson) }
        })),
        TokenRepositoryImpl(context),
        CredentialPreference(context, "user_credential"),
    )

    /**
     * One auth delegate is shared by both favourite repositories, so both see the same logged-out
     * state.
     */
    private val auth = AuthDelegateImpl(authRepository, TokenInterceptor(authRepository))

    // Never reached while logged out.
    private fun <T> remote() = object : FavoritesRemoteOperationsDelegate<T> {
        override suspend fun addFavoriteRoute(request: T): List<T> = error("remote add while logged out")
        override suspend fun deleteFavoriteRoute(id: Long): List<T> = error("remote delete while logged out")
    }

    /**
     * Each favourite repository gets its own FavoritesOperationsDelegateImpl. It pairs the Room
     * delegate for that repository's DAO with a remote delegate that always throws.
     */
    private val repository = RouteFavoriteRepositoryImpl(
        db.favoriteRouteDao(),
        FavoritesOperationsDelegateImpl(RouteFavoritesDbOperationsDelegateImpl(db.favoriteRouteDao()), remote(), auth),
    )
    private val stations = StationFavoriteRepositoryImpl(
        db.stationDtoDao(), Optional.empty(),
        FavoritesOperationsDelegateImpl(StationFavoritesDbOperationsDelegateImpl(db.stationDtoDao()), remote(), auth),
    )
    /**
     * The history repositories use the same DAOs as the favourite repositories. That is what lets
     * a test see a starred entry in the history, or star an entry taken from the history.
     */
    private val stationHistory = StationHistoryRepositoryImpl(AppFeatureModule().providesAppFeature(), db.stationDtoDao())
    private val routeHistory = RouteHistoryRepositoryImpl(db.favoriteRouteDao())

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun onlyStarredStationsAndJourneysAreFavourites() = runBlocking {
        // Plärrer is starred once, Friedrich-Ebert-Platz is starred and then un-starred, and
        // Aufseßplatz is only added to the history. Of the three, only Plärrer may come back as a
        // favourite.
        stations.toggleFavorite(plaerrer)
        stations.toggleFavorite(friedrichEbertPlatz)
        stations.toggleFavorite(friedrichEbertPlatz)
        stationHistory.addHistory(aufsessplatz)
        assertEquals(listOf("Plärrer"), stations.favoriteStations().first().map { it.name })
        // the picked station, and the un-starred one, whose star tap counts as its last use
        assertEquals(setOf("Aufseßplatz", "Friedrich-Ebert-Platz"), stationHistory.history(SearchMode.RouteOrigin).first().map { it.name }.toSet())

        // a home station is no favourite either
        val home = Station(id = "de:09564:510", type = Station.Type.Stop, name = "Hauptbahnhof", latitude = 49.4463, longitude = 11.0823)
        // Hauptbahnhof is set through the home toggle. favoriteStations must still return Plärrer
        // alone.
        stations.toggleHomeWorkFavorite(Station.Type.Home, home)
        assertEquals(listOf("Plärrer"), stations.favoriteStations().first().map { it.name })

        // a starred journey un-starred leaves the journeys' favourites
        val route = SectionedRoute(origin = plaerrer.location(), destination = aufsessplatz.location())
        // The first toggle stars the route, so favoriteRoutes holds exactly one route, with origin
        // Plärrer. The second toggle leaves the list empty.
        repository.toggleFavorite(route)
        assertEquals("Plärrer", repository.favoriteRoutes().first().single().origin?.name)
        repository.toggleFavorite(route)
        assertTrue(repository.favoriteRoutes().first().isEmpty())
    }

    /** A station picked again, or starred from the history, and a journey starred from it are each listed once there. */
    @Test
    fun storedStationsAndJourneysAreListedOnceInTheHistory() = runBlocking {
        // Plärrer is picked twice, starred, then picked again. Each list must still hold it once,
        // so neither the repeated picks nor the star may add a duplicate.
        stationHistory.addHistory(plaerrer)
        stationHistory.addHistory(plaerrer)
        stations.toggleFavorite(plaerrer)
        stationHistory.addHistory(plaerrer)
        assertEquals(listOf("Plärrer"), stationHistory.history(SearchMode.RouteOrigin).first().map { it.name })
        assertEquals(listOf("Plärrer"), stations.favoriteStations().first().map { it.name })

        val route = SectionedRoute(origin = plaerrer.location(), destination = aufsessplatz.location())
        // The route is stored in the history first and then starred. The history must show it as a
        // single pair whose second value, the favourite flag, is true.
        routeHistory.addHistory(route)
        repository.toggleFavorite(route)
        assertEquals(listOf("Plärrer" to true), routeHistory.history().first().map { it.first.origin?.name to it.second })
    }
}
