/*
 * Tests the parking use cases against the stub server and a local preferences DataStore. remote
 * builds a RemotePdkRepositoryImpl through PdkModule's own providers, with a config aimed at the
 * stub and a chosen API key, so a test can pass the accepted key or a wrong one. The fetch and
 * toggle use cases get the customer id from GetCustomerIdImpl, which is why those tests sign in
 * first. The switch-state test needs no server.
 */
package de.syrozo.core.pdk

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.pdk.di.PdkModule
import de.syrozo.core.pdk.domain.config.PdkServerConfig
import de.syrozo.core.pdk.domain.datastore.PdkSettingsDataStoreImpl
import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.core.pdk.domain.webservice.PdkApi
import de.syrozo.core.pdk.repository.LocalPdkRepositoryImpl
import de.syrozo.core.pdk.repository.RemotePdkRepositoryImpl
import de.syrozo.core.pdk.usecase.FetchPdkListImpl
import de.syrozo.core.pdk.usecase.GetPdkDetailLinkImpl
import de.syrozo.core.pdk.usecase.GetPdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.SavePdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.ToogleFavouriteImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerIdImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ParkingRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ParkingTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)

    // The settings point the parking server at the stand-in; the API key is the one it accepts.
    private fun remote(apiKey: String): RemotePdkRepositoryImpl {
        // The config takes the stub's address twice, as a URL and as host:port, then the key the
        // server checks.
        val config = PdkServerConfig("https://localhost:${server.port}", "localhost:${server.port}", apiKey)
        val module = PdkModule()
        val client = module.providesPdkApiClient(
            config, HttpLoggingInterceptor(), NetworkErrorInterceptor(env.context), ResponseCodeInterceptor(),
        )
        return RemotePdkRepositoryImpl(module.providePdkApi(config, client))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsFacilitiesAndTogglesAFavouriteOfTheSignedInCustomer() = runBlocking {
        env.signInAnna()
        val remote = remote(ParkingRoutes.apiKey)
        val customer = GetCustomerIdImpl(env.userRepository, env.auth)
        val fetch = FetchPdkListImpl(remote, customer)

        // fetch() is a flow of Result; first() takes one emission and getOrThrow fails the test
        // with its error. withTimeout makes a flow that never emits fail after 10 s rather than
        // hang.
        val list = withTimeout(10_000) { fetch().first() }.getOrThrow()
        val langwasser = list.first { it.parkingSpaceId == 101 }
        assertEquals(Pdk.ParkingType.ParkAndRide, langwasser.parkingType)
        assertEquals(Pdk.OccupancyState.Low, langwasser.occupancyState)
        assertEquals(Pdk.ParkingType.ParkingSpace, list.first { it.parkingSpaceId == 102 }.parkingType)
        assertFalse(langwasser.isFavourite)

        // Toggling 101 twice turns the favourite on and then off again; the re-fetch in between
        // shows the server kept the change.
        assertTrue(withTimeout(10_000) { ToogleFavouriteImpl(remote, customer)("101").first() }.getOrThrow().isFavourite)
        assertTrue(withTimeout(10_000) { fetch().first() }.getOrThrow().first { it.parkingSpaceId == 101 }.isFavourite)
        // Checks that the list request carried the signed-in customer's id as a userId header,
        // here "1001".
        assertEquals("1001", server.received.last { it.path == "/list" }.header("userId"))
        assertFalse(withTimeout(10_000) { ToogleFavouriteImpl(remote, customer)("101").first() }.getOrThrow().isFavourite)
    }

    @Test
    fun aWrongApiKeyIsAFailureAndTheDetailLinkNamesTheFacility() = runBlocking {
        env.signInAnna()
        // With a key the stub rejects, the use case emits a failed Result instead of throwing.
        val result = withTimeout(10_000) { FetchPdkListImpl(remote("falsch"), GetCustomerIdImpl(env.userRepository, env.auth))().first() }
        assertTrue(result.isFailure)

        // The link is the base URL, /detail/ and the facility id, with dark mode and language as
        // query parameters: 103, true and "de" give the string below.
        assertEquals(
            "https://localhost:${server.port}/detail/103?darkmode=true&lang=de",
            GetPdkDetailLinkImpl(remote(ParkingRoutes.apiKey))(103, true, "de"),
        )
    }

    @Test
    fun switchStateIsKept() = runBlocking {
        // The file lives in the Robolectric context's files directory; the first read is false
        // because nothing has been stored yet.
        val store = PreferenceDataStoreFactory.create { File(env.context.filesDir, "pdk_settings.preferences_pb") }
        val local = LocalPdkRepositoryImpl(PdkSettingsDataStoreImpl(store))
        assertFalse(GetPdkSwitchStateImpl(local)().first())
        SavePdkSwitchStateImpl(local)(true)
        assertTrue(GetPdkSwitchStateImpl(local)().first())
    }
}
