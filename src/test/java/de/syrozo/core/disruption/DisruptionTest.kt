/*
 * Robolectric tests of the disruption features against a StubServer. Line and lift disruptions
 * come from a routing client that is built like the app's own. Its withConfig flag decides whether
 * requests carry the tenant and app version, so one repository can see requests refused. The tests
 * then check the subscribed lines and lifts for an anonymous session and for a signed-in one. They
 * also check a local line-info switch kept in a preferences DataStore, and favourite lines. Those
 * favourites stay in the local database while signed out, and follow the server's list once Anna
 * is signed in.
 */
package de.syrozo.core.disruption

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.disruption.domain.datastore.LineInfoSettingsDataStoreImpl
import de.syrozo.core.disruption.domain.entity.DirectionState
import de.syrozo.core.disruption.domain.repository.DisruptionRepositoryImpl
import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepositoryImpl
import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepositoryImpl
import de.syrozo.core.disruption.domain.webservice.DisruptionAboApi
import de.syrozo.core.disruption.domain.webservice.DisruptionApi
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchStateImpl
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchStateImpl
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.entity.TransportType
import de.torvero.common.repository.LoginState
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
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import de.syrozo.core.disruption.domain.database.di.Module
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepositoryImpl
import de.torvero.common.util.DispatcherProviderImpl
import stubs.FavoritesRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class DisruptionTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)

    /**
     * Every domain is localhost. Here the configuration is used only by initSrsConfig, which adds
     * tenant "vag" and app version 5.0.0 to the requests.
     */
    private val config = ServerConfig(
        apiServerDomain = "localhost", authServerDomain = "localhost", routingServerDomain = "localhost",
        ticketingServerDomain = "localhost", soilServerDomain = "localhost", apiServer = "localhost",
        authServer = "localhost", appVersion = "5.0.0", tenant = "vag",
    )

    // The routing client as SrsWebServiceModule builds it (tenant and app version on every request).
    private fun srsClient(withConfig: Boolean) = HttpClient(OkHttp) {
        // The base URL ends in api/v1/, so the repository's relative paths are resolved below it.
        defaultRequest {
            url(server.url + "api/v1/")
            // Without the configuration, requests lack the tenant and app version, and the test
            // expects the server to refuse them.
            if (withConfig) initSrsConfig(config)
        }
        engine {
            addInterceptor(NetworkErrorInterceptor(env.context))
            addInterceptor(SrsErrorInterceptor())
            addInterceptor(ResponseCodeInterceptor())
        }
        install(ContentNegotiation) { json(apiJson) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun lineAndLiftDisruptionsComeFromTheRoutingServer() = runBlocking {
        // The repository also takes the ticketing client. Both clients point at the same server.
        val repository = DisruptionRepositoryImpl(DisruptionApi(srsClient(true), env.ticketingClient))
        val lines = repository.getLineDisruptions().first()
        // Lines keep the order in which the server sent them.
        assertEquals(listOf("U1", "36", "4"), lines.map { it.lineName })
        assertEquals(TransportType.U_BAHN, lines[0].mappedType)
        // The second direction of U1 carries the ORANGE state.
        assertEquals(DirectionState.ORANGE, lines[0].directions!![1].state)
        assertEquals("Hauptbahnhof", repository.getElevatorDisruptions().first().first().station)

        // A refused request gives no disruptions, and the state flow ends in an error.
        val refused = DisruptionRepositoryImpl(DisruptionApi(srsClient(false), env.ticketingClient))
        // A refused request gives an empty list, not an exception.
        assertTrue(refused.getLineDisruptions().first().isEmpty())
        // The state flow is followed past loading, and its settled state must be an error.
        assertTrue(refused.getLineDisruptionsState().first { !it.isLoading }.isError)
    }

    @Test
    fun subscribedLinesAndLiftsFollowThePushEnabledGroups() = runBlocking {
        val api = DisruptionAboApi(env.accountClient)
        env.awaitAnonymousSession()
        // An anonymous session has no subscribed lines.
        assertTrue(LineInfoAboRepositoryImpl(api).abos().first().isEmpty())

        env.signInAnna()
        assertEquals(listOf("1"), LineInfoAboRepositoryImpl(api).abos().first())
        assertEquals(listOf("100", "101"), ElevatorInfoAboRepositoryImpl(api).abos().first())
        // abosState settles as idle with the same lift ids that abos returns.
        assertEquals(listOf("100", "101"), ElevatorInfoAboRepositoryImpl(api).abosState().first { it.isIdle }.data)
    }

    @Test
    fun lineInfoSwitchIsOffUntilSaved() = runBlocking {
        // The store is backed by a file in the app's files directory. Nothing has been saved to it
        // yet, so the switch starts off.
        val store = PreferenceDataStoreFactory.create { File(env.context.filesDir, "line_info_settings.preferences_pb") }
        val local = LocalLineInfoRepositoryImpl(LineInfoSettingsDataStoreImpl(store))
        assertFalse(GetLineInfoSwitchStateImpl(local)().first())
        SaveLineInfoSwitchStateImpl(local)(true)
        assertTrue(GetLineInfoSwitchStateImpl(local)().first())
    }

    @Test
    fun favouriteLinesStayLocalWhenSignedOutAndFollowTheServerWhenSignedIn() = runBlocking {
        val module = Module()
        // Module builds the database and its line DAO in the same way the app's wiring does.
        val dao = module.providesLineEntityDao(module.providesDatabase(env.context))
        val favorites = LineFavoriteRepositoryImpl(dao, DisruptionApi(srsClient(true), env.ticketingClient), env.auth, DispatcherProviderImpl())
        // FavoritesRoutes is shared, so Anna's server favourites are cleared before the test
        // relies on them being empty.
        FavoritesRoutes.favorites.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        env.awaitAnonymousSession()
        // While signed out, a toggle adds the line locally and a second toggle removes it.
        favorites.toggleFavorite("1", "U1")
        assertEquals(listOf("1" to "U1"), favorites.favoriteLines().first().map { it.lineId to it.lineName })
        favorites.toggleFavorite("1", "U1")
        assertTrue(favorites.favoriteLines().first().isEmpty())

        env.signInAnna()
        favorites.toggleFavorite("36", "36")
        val synced = favorites.favoriteLines().first().single()
        assertEquals("36", synced.lineId)
        // The locally stored favourite carries the id the server assigned to the new favourite.
        assertEquals(FavoritesRoutes.favorites["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!["lines"]!!.single()["id"].asLong, synced.favoriteId)
        favorites.toggleFavorite("36", "36")
        assertTrue(favorites.favoriteLines().first().isEmpty())
        // Toggling off while signed in also empties Anna's line list on the server.
        assertTrue(FavoritesRoutes.favorites["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!["lines"]!!.isEmpty())
    }
}
