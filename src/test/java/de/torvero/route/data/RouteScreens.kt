/*
 * Builds the shared fixture for the journey-screen tests. RouteScreens wires the route, settings,
 * bookmark, last-updated and history repositories, and lazily the favourites, against a StubServer
 * and an in-memory Room database, and holds sample Nürnberg stations. The top-level helpers create
 * view models in a ViewModelStore, clear a store and wait for its work, and start a journey search
 * from the map. A test constructs RouteScreens with its own server and builds view models from
 * these fields through create. At the end it calls clearAndJoin before closing db and stopping the
 * server, as JourneyDetailsTest does.
 */
package de.torvero.route.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.common.auth.delegate.AuthDelegateImpl
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.config.AppFeature
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.favorites.FavoritesRemoteOperationsDelegate
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegateImpl
import de.torvero.common.favorites.delegate.RouteFavoritesDbOperationsDelegateImpl
import de.torvero.common.prefs.CredentialPreference
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.TokenRepositoryImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.common.webservice.util.apiJson
import de.torvero.route.data.database.AppDatabase
import de.torvero.route.data.repository.BookmarkRepositoryImpl
import de.torvero.route.data.repository.DefaultRouteSettingsRepositoryImpl
import de.torvero.route.data.repository.LastUpdatedRepositoryImpl
import de.torvero.route.data.repository.RouteFavoriteRepositoryImpl
import de.torvero.route.data.repository.RouteHistoryRepositoryImpl
import de.torvero.route.data.repository.RouteRepositoryImpl
import de.torvero.route.data.repository.RouteSettingsRepositoryImpl
import de.torvero.route.data.webservice.RoutesApi
import de.torvero.route.di.BookmarkDataModule
import de.torvero.route.di.DetailLastUpdateModule
import de.torvero.route.di.RouteSettingsDataModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import de.torvero.multi_modal.MultiModalMapFragment
import de.torvero.multi_modal.RouteMapViewModel
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.R
import de.torvero.vag.start.MainScreen
import io.ktor.serialization.kotlinx.json.json
import java.time.LocalDate
import java.util.Optional
import kotlin.reflect.KClass
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import stubs.StubServer

/**
 * The repositories the journey screens' view models get from the injector, built with their real
 * dependencies against the stub server and an in-memory Room database.
 */
class RouteScreens(server: StubServer) {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Room rejects queries on the main thread by default, and allowMainThreadQueries lifts that.
     * The test that owns this fixture closes the database.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Onboarding tooltips are off, so no tooltip interferes with the journey screens.
     */
    val appFeature = AppFeature(
        enableIntermodal = true, showOnboardingTooltips = false,
        departureMonitor = AppFeature.DepartureMonitor(false, true, true, false, true, true),
        stationSearch = AppFeature.StationSearch(3),
        routeSearch = AppFeature.RouteSearch(enableUpdate = true, showPoi = false),
        showTransparentStatusBar = false,
    )
    private val compileConfig = CompileConfig(false, "1.0", "1.0", "", isProduction = true, isTestEnv = false, isDevEnv = false)
    val defaults = DefaultRouteSettingsRepositoryImpl(compileConfig)
    /**
     * The settings DataStore gets the same defaults instance that the route repository receives
     * below.
     */
    val settings = RouteSettingsRepositoryImpl(RouteSettingsDataModule().provideRouteSettingsDataStore(context, defaults))
    /**
     * Every host in ServerConfig points at the stub server, so each SRS endpoint is answered
     * locally.
     */
    val api = RoutesApi(
        SrsWebServiceModule().providesSrsClient(
            "localhost:${server.port}".let { ServerConfig(it, it, it, it, it, it, it, "1.0", "vag") }, HttpLoggingInterceptor(),
            NetworkErrorInterceptor(context), SrsErrorInterceptor(), ResponseCodeInterceptor(),
        )
    )
    /**
     * No host route delegate is passed here, unlike the dashboard test.
     */
    val routes = RouteRepositoryImpl(api, Optional.empty(), settings, defaults)
    val bookmarks = BookmarkRepositoryImpl(BookmarkDataModule().provideBookmarkDataStore(context))
    val lastUpdated = LastUpdatedRepositoryImpl(DetailLastUpdateModule().providesPreferences(context))
    /**
     * Uses the same DAO of the same database as the favourites repository below.
     */
    val history = RouteHistoryRepositoryImpl(db.favoriteRouteDao())

    /** Logged out: favourites are toggled in Room only; the server is never asked. */
    val favorites by lazy {
        // Installed inside the lazy block, right before the auth and credential objects are built.
        // Tests that never read favorites skip both the fake key store and the auth stack.
        FakeAndroidKeyStore.install()
        val authRepository = AuthRepositoryImpl(
            AuthRemoteProviderImpl(AuthApi(HttpClient(OkHttp) {
                // The auth client's base URL is the stub server's url with the realm path
                // appended.
                defaultRequest { url(server.url + "auth/realms/vag/") }
                install(ContentNegotiation) { json(apiJson) }
            })),
            TokenRepositoryImpl(context),
            CredentialPreference(context, "user_credential"),
        )
        // Favourites go through the Room delegate. The remote delegate below throws on every call,
        // so any attempt to reach the server while logged out fails the test with its message.
        RouteFavoriteRepositoryImpl(
            db.favoriteRouteDao(),
            FavoritesOperationsDelegateImpl(
                RouteFavoritesDbOperationsDelegateImpl(db.favoriteRouteDao()),
                object : FavoritesRemoteOperationsDelegate<RouteEntity> {
                    // error() throws an IllegalStateException with this text.
                    override suspend fun addFavoriteRoute(request: RouteEntity) = error("remote add while logged out")
                    override suspend fun deleteFavoriteRoute(id: Long) = error("remote delete while logged out")
                },
                AuthDelegateImpl(authRepository, TokenInterceptor(authRepository)),
            ),
        )
    }

    companion object {
        /**
         * Sample stops with ids, names and coordinates, used as the origin and destination of the
         * test searches.
         */
        val aufsessplatz = Station(id = "de:09564:4", type = Station.Type.Stop, name = "Aufseßplatz", locality = "Nürnberg", latitude = 49.4390, longitude = 11.0830)
        val plaerrer = Station(id = "de:09564:704", type = Station.Type.Stop, name = "Plärrer", locality = "Nürnberg", latitude = 49.4484, longitude = 11.0653)
        val friedrichEbertPlatz = Station(id = "de:09564:6", type = Station.Type.Stop, name = "Friedrich-Ebert-Platz", locality = "Nürnberg", latitude = 49.4622, longitude = 11.0620)

        /**
         * Declared in the companion and imported as RouteScreens.Companion.location, so tests can
         * write station.location() to get the SectionedRoute location.
         */
        fun Station.location() = toSectionedRouteStation()
    }
}

/** Creates the view model that [make] builds in this store, as a screen's ViewModelProvider would. */
inline fun <reified T : ViewModel> ViewModelStore.create(crossinline make: () -> T): T =
    ViewModelProvider.create(this, object : ViewModelProvider.Factory {
        // The provider is only asked for T::class here, so the T that make returns is the V it
        // wants. If the store already holds a T under that key, the existing instance is returned
        // and make is not called.
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: KClass<V>, extras: CreationExtras): V = make() as V
    })[T::class]

/**
 * Clears the store as a closed screen does, then waits until the cancelled work of its view models has stopped on
 * their threads: until then it still uses Dispatchers.Main, the database and the server that the test resets after it.
 */
fun ViewModelStore.clearAndJoin() {
    // The jobs are read before clear(), because clear() removes the view models from the store and
    // cancels their scopes; afterwards keys() would find nothing.
    val work = keys().mapNotNull { get(it)?.viewModelScope?.coroutineContext?.job }
    clear()
    // Blocks the calling thread for at most 10 s until every cancelled job has finished. Past
    // that, a TimeoutCancellationException fails the test.
    runBlocking { withTimeout(10_000) { work.joinAll() } }
}

/**
 * Opens the journey search from the map and asks for tomorrow 8:00 from Aufseßplatz to Friedrich-Ebert-Platz, as
 * the map's "Verbindung zu diesem Punkt" sheet does: once the search shows, since it loads the journeys of each
 * travel mode that it shows, none before it shows them. Returns the search's list.
 */
fun MainScreen.searchTomorrowsJourneys(map: MultiModalMapFragment, nav: NavController): () -> RecyclerView? {
    nav.navigate(R.id.showRouteList)
    // A lambda, so each call searches again: it finds the last resumed RoutesListFragment by class
    // name and returns null until that fragment's view with its list exists.
    val list = { fragments().lastOrNull { it.javaClass.simpleName == "RoutesListFragment" && it.isResumed }?.view?.findViewById<RecyclerView>(R.id.list) }
    waitFor("the journey search") { list() != null }
    settle()
    // Gets the map fragment's own RouteMapViewModel, the one its sheet uses, and loads the trip
    // only after the search has shown and settled.
    ViewModelProvider(map)[RouteMapViewModel::class.java].loadTripConfig(
        SectionedRoute(
            date = SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDate.now().plusDays(1).atTime(8, 0)),
            origin = RouteScreens.aufsessplatz.location(), destination = RouteScreens.friedrichEbertPlatz.location(),
        )
    )
    // Returns the lookup rather than the list, so callers read whatever list the resumed fragment
    // holds at the time.
    return list
}
