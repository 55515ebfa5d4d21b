/*
 * Tests the parking details view model against the stub server, wired by hand rather than through
 * the app's injection. remote is built lazily from a PdkServerConfig aimed at the environment's
 * local port and the stub's API key, through PdkModule's client and API. The view model reaches it
 * via GetPdkDetailLinkImpl, and gets the customer id from the core's user repository and auth. The
 * test signs in, collects effects, then sends OnInit, OnWebError, OnRefresh and OnSuccess in that
 * order, waiting on the state after each.
 */
package de.syrozo.nuernbergmobil.disruption

import de.syrozo.core.pdk.di.PdkModule
import de.syrozo.core.pdk.domain.config.PdkServerConfig
import de.syrozo.core.pdk.repository.RemotePdkRepositoryImpl
import de.syrozo.core.pdk.usecase.GetPdkDetailLinkImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerIdImpl
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettingsImpl
import de.torvero.common.util.DispatcherProviderImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ParkingRoutes

/** Parking: the details page after a page error, and its retry (the list and the page itself: ParkingScreensTest). */
@RunWith(RobolectricTestRunner::class)
class ParkingTest {
    private val env = DisruptionTestEnv()
    private val delegate = RecordingDisruptionDelegate()
    private val dispatchers = DispatcherProviderImpl()
    // The parking server setting points at the stand-in, as the app shell's PdkServerConfig does.
    private val remote by lazy {
        // The same server is given twice, once as a full https address and once as host and port
        // only.
        val config = PdkServerConfig("https://localhost:${env.server.port}", "localhost:${env.server.port}", ParkingRoutes.apiKey)
        val module = PdkModule()
        val client = module.providesPdkApiClient(
            config, HttpLoggingInterceptor(), NetworkErrorInterceptor(env.core.context), ResponseCodeInterceptor(),
        )
        RemotePdkRepositoryImpl(module.providePdkApi(config, client))
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun aPageErrorShowsTheErrorAndARetryLoadsThePageAgain() {
        // Signing in comes first, so GetCustomerIdImpl has a user when the link and its headers
        // are requested.
        runBlocking { env.core.signInAnna() }
        val details = env.viewModel {
            PdkDetailsViewModel(
                GetCustomerIdImpl(env.core.userRepository, env.core.auth), SystemSettingsImpl(env.core.context),
                GetPdkDetailLinkImpl(remote), delegate, dispatchers,
            )
        }
        val effects = mutableListOf<PdkDetailsContract.Effect>()
        // Collection starts before any event, so the effect sent on the web error cannot be
        // missed.
        val collecting = MainScope().launch { details.effect.collect { effects += it } }

        details.onEvent(PdkDetailsContract.Event.OnInit(103))
        env.waitFor("the link") { details.currentState().url != null && details.currentState().headers.isNotEmpty() }
        val link = details.currentState().url
        // Having a link is not enough: the page stays loading until OnSuccess reports it.
        assertTrue(details.currentState().isLoading)

        details.onEvent(PdkDetailsContract.Event.OnWebError)
        env.waitFor("the error") { effects.isNotEmpty() }
        assertEquals(listOf(PdkDetailsContract.Effect.ShowWebViewError), effects)
        assertTrue(details.currentState().isError)

        // A retry clears the link and sets it again, so the page loads once more.
        details.onEvent(PdkDetailsContract.Event.OnRefresh)
        // Waiting for null first proves the link was really cleared; otherwise a url still equal
        // to link would pass the next wait at once.
        env.waitFor("the cleared link") { details.currentState().url == null }
        env.waitFor("the link again") { details.currentState().url == link }
        details.onEvent(PdkDetailsContract.Event.OnSuccess)
        assertEquals(false, details.currentState().isError)
        // Cancelling stops the collector on MainScope so it does not outlive the test.
        collecting.cancel()
    }
}
