/*
 * Drives the dashboard view model with a proxied host RouteDelegate whose active-ticket intents
 * come from a MutableStateFlow the test controls, then passes the count the view model reports to
 * a QuickLinkButton and checks its count label. The route repository reaches a StubServer through
 * the SRS client that SrsWebServiceModule provides, and settings and bookmarks are kept in
 * DataStores. Each test gets its view model from viewModel(), which initialises Once and keeps the
 * state collected on a main-dispatcher scope. awaitMain pumps the Robolectric main looper until
 * the state shows the latest ticket list, and tearDown cancels that scope before it stops the
 * server.
 */
package de.torvero.multi_modal

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepositoryImpl
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboardingImp
import de.torvero.route.data.repository.BookmarkRepositoryImpl
import de.torvero.route.data.repository.DefaultRouteSettingsRepositoryImpl
import de.torvero.route.data.repository.RouteRepositoryImpl
import de.torvero.route.data.repository.RouteSettingsRepositoryImpl
import de.torvero.route.data.webservice.RoutesApi
import de.torvero.route.di.BookmarkDataModule
import de.torvero.route.di.RouteSettingsDataModule
import de.torvero.route.domain.use_case.GetBookmarkImpl
import java.lang.reflect.Proxy
import java.util.Optional
import jonathanfinerty.once.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The dashboard's ticket quick link, by the number of active tickets, through its view model. */
@RunWith(RobolectricTestRunner::class)
class MultiModalDashboardTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own stub server, and
     * tearDown stops it.
     */
    private val server = StubServer.start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Stands in for the shown screen's lifetime: coroutines launched on it run only when the
     * Robolectric main looper is idled, which awaitMain does.
     */
    private val screen = CoroutineScope(Dispatchers.Main)
    private val compileConfig = CompileConfig(true, "1.0", "1", "test", false, true, false)
    /**
     * The proxy returns this flow for activeTicketsIntents, so setting its value is how the test
     * changes the number of active tickets.
     */
    private val tickets = MutableStateFlow<List<Intent>>(emptyList())

    /** The host app's RouteDelegate as far as the dashboard asks it: the intents of the active tickets. */
    private val hostRouteDelegate = Proxy.newProxyInstance(
        RouteDelegate::class.java.classLoader, arrayOf(RouteDelegate::class.java)
    ) { _, method, _ -> if (method.name == "activeTicketsIntents") tickets else Unit } as RouteDelegate

    /**
     * Every host in ServerConfig points at the stub server, so each endpoint the repository calls
     * reaches it. One defaults instance feeds both the settings DataStore and the repository.
     */
    private val routeRepository = run {
        val host = "localhost:${server.port}"
        val defaults = DefaultRouteSettingsRepositoryImpl(compileConfig)
        RouteRepositoryImpl(
            RoutesApi(
                SrsWebServiceModule().providesSrsClient(
                    ServerConfig(host, host, host, host, host, host, host, "1.0", "vag"), HttpLoggingInterceptor(),
                    NetworkErrorInterceptor(context), SrsErrorInterceptor(), ResponseCodeInterceptor(),
                )
            ),
            Optional.of(hostRouteDelegate),
            RouteSettingsRepositoryImpl(RouteSettingsDataModule().provideRouteSettingsDataStore(context, defaults)),
            defaults,
        )
    }
    private val bookmarks = BookmarkRepositoryImpl(BookmarkDataModule().provideBookmarkDataStore(context))

    /**
     * Both the route repository and the view model get the same proxied delegate, so the ticket
     * flow the view model observes is the one the test sets.
     */
    private fun viewModel() = MultiModalDashboardViewModel(
        routeRepository,
        Optional.of(hostRouteDelegate),
        CheckOnboardingImp(OnboardingRepositoryImpl()),
        GetBookmarkImpl(bookmarks),
        Optional.empty(),
        Optional.empty(),
    ).also { viewModel ->
        Once.initialise(context)
        // Once is initialised just before init(). The CheckOnboardingImp passed in records its
        // marks with Once, as OnboardingTest shows.
        viewModel.init()
        // Keeps a collector on state for as long as the test runs, as a shown screen does;
        // tearDown cancels it with the scope.
        screen.launch { viewModel.state.collect {} }
    }

    /**
     * Polls up to 300 times, idling the main looper and then sleeping 20 ms each round, so it
     * gives up after about 6 s. The sleeps let work on other threads, such as the network and
     * DataStore, move on between checks.
     */
    private fun awaitMain(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    @After
    fun tearDown() {
        // Cancelled before the server stops, so no collector started here is still running when
        // the server goes away.
        screen.cancel()
        server.stop()
    }

    @Test
    fun theTicketQuickLinkFollowsTheNumberOfActiveTickets() {
        val viewModel = viewModel()
        // Built without attributes; count is the label whose visibility and text the assertions
        // read.
        val link = QuickLinkButton(context, null)
        val count = link.findViewById<android.widget.TextView>(R.id.count)
        // Sets n ticket intents, waits until the view model's state reports n, and then gives the
        // button the size read from that state rather than n itself. So the path from the delegate
        // through the view model is under test.
        fun show(n: Int) {
            // Each intent gets a distinct action ("ticket0", "ticket1", …), so every call puts a
            // new list into the flow.
            tickets.value = List(n) { Intent("ticket$it") }
            awaitMain { viewModel.state.value.activeTicketsIntents.size == n }
            link.setTicketsNumber(viewModel.state.value.activeTicketsIntents.size)
        }

        // None: the link offers to buy, without a count.
        show(0)
        // With zero tickets the count label is hidden, not just empty.
        assertEquals(View.GONE, count.visibility)
        show(1)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("1", count.text.toString())
        // Many: more than nine read "9+".
        show(12)
        // 12 is more than nine, so the label reads "9+" instead of "12".
        assertEquals("9+", count.text.toString())
    }
}
