package de.syrozo.nuernbergmobil.disruption

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.disruption.domain.repository.DisruptionRepositoryImpl
import de.syrozo.core.disruption.domain.webservice.DisruptionApi
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.initSrsConfig
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.common.webservice.util.apiJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf
import stubs.FavoritesRoutes
import stubs.ParkingRoutes
import stubs.StubServer

/**
 * The disruption tab's backends as the app's modules build them, on the stand-in server, and the
 * view models kept in one store as a fragment would keep them.
 */
class DisruptionTestEnv {
    val server: StubServer = StubServer.start()
    val core = CoreTestEnv(server)
    private val store = ViewModelStore()

    private val config = ServerConfig(
        apiServerDomain = "localhost", authServerDomain = "localhost", routingServerDomain = "localhost",
        ticketingServerDomain = "localhost", soilServerDomain = "localhost", apiServer = "localhost",
        authServer = "localhost", appVersion = "5.0.0", tenant = "vag",
    )

    // The routing client as SrsWebServiceModule builds it (tenant and app version on every request).
    private val srsClient = HttpClient(OkHttp) {
        defaultRequest {
            url(server.url + "api/v1/")
            initSrsConfig(config)
        }
        engine {
            addInterceptor(NetworkErrorInterceptor(core.context))
            addInterceptor(SrsErrorInterceptor())
            addInterceptor(ResponseCodeInterceptor())
        }
        install(ContentNegotiation) { json(apiJson) }
    }

    val disruptionApi = DisruptionApi(srsClient, core.ticketingClient)

    /** One instance for the whole tab, as DisruptionSingletonModule provides it: the search reaches every page. */
    val disruptionRepository = DisruptionRepositoryImpl(disruptionApi)

    inline fun <reified VM : ViewModel> viewModel(noinline create: () -> VM): VM =
        viewModel(VM::class.java, create)

    fun <VM : ViewModel> viewModel(type: Class<VM>, create: () -> VM): VM =
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[type]

    /**
     * Runs the main looper, its clock going on with the wall clock, until [done] holds (the view models
     * collect on the main thread, and their delays run on its clock).
     */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
        }
    }

    /** Runs the main looper for [millis] of wall time. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        waitFor("the main looper") { System.currentTimeMillis() >= end }
    }

    /** Ends the view models and the server; the stand-in's favourites, kept for the whole run, start empty again. */
    fun stop() {
        store.clear()
        server.stop()
        synchronized(ParkingRoutes) { ParkingRoutes.favourites.clear() }
        synchronized(FavoritesRoutes) { FavoritesRoutes.favorites.clear() }
    }
}

/** The host's side of the tab (vag's DisruptionDelegateImpl): what it was asked to show. */
class RecordingDisruptionDelegate : DisruptionDelegate {
    val calls = mutableListOf<String>()
    override suspend fun up() { calls += "up" }
    override suspend fun pdkNavigationAction(showPdkDetails: suspend (parkingSpaceId: Int) -> Unit, navigateUp: suspend () -> Unit) = Unit
    override suspend fun showPdkDetails(parkingSpaceId: Int) { calls += "details $parkingSpaceId" }
    override suspend fun showPdkLocation(lat: String, lng: String) { calls += "location $lat,$lng" }
    override suspend fun showDeparture() { calls += "departure" }
    override suspend fun upsertLine(lineEntity: LineEntity) = Unit
    override fun showBackToMultiModalRoot(): Flow<Unit> = emptyFlow()
}
