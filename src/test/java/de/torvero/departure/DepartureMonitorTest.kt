/*
 * Tests the departure monitor twice. One test goes through the running app screen, navigating to
 * the departure list and driving its view model. The other uses the repository alone against the
 * shared stub server. The screen test collects the view model's state and station flows into local
 * variables, and waitFor polls them until the expected data appears. The repository test sets a
 * station, then a date, then loads one departure, waits for each state to become Idle, and checks
 * the request the detail load sent.
 */
package de.torvero.departure

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.departure.data.entity.DeparturesResponse
import de.torvero.departure.data.repository.DepartureRepositoryImpl
import de.torvero.departure.data.webservice.DepartureApi
import de.torvero.departure.view.model.DepartureDetailUiState
import de.torvero.departure.view.model.DepartureListViewModel
import de.torvero.departure.view.ui.DepartureDetailAdapter
import de.torvero.departure.view.ui.DepartureListFragment
import de.torvero.common.ui.util.decode
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.MainScreen
import de.torvero.vag.start.StartApp
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The departure list of a stop with its filter chips, date pick and favourite; the departure's stop list and path. */
@RunWith(RobolectricTestRunner::class)
class DepartureMonitorTest {

    /**
     * As a class rule, the server starts once for both tests. The app screen and repository() both
     * reach it through StartApp.server.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * Both tests use this stop, and the detail request is expected to echo its id and name back as
     * originID and originName.
     */
    private val plaerrer = Station(id = "de:09564:704", type = Station.Type.Stop, name = "Plärrer", locality = "Nürnberg", latitude = 49.4484, longitude = 11.0653)

    private fun repository(): DepartureRepositoryImpl {
        // Every host slot points to the local server's port without a scheme. The client gets the
        // same interceptor types the SRS module takes in the app.
        val host = "localhost:${StartApp.server.port}"
        val client = SrsWebServiceModule().providesSrsClient(
            ServerConfig(host, host, host, host, host, host, host, "1.0", "vag"), HttpLoggingInterceptor(),
            NetworkErrorInterceptor(ApplicationProvider.getApplicationContext()), SrsErrorInterceptor(), ResponseCodeInterceptor(),
        )
        // The repository keeps state across calls: the station and the date loaded one after the
        // other feed the state flow the test waits on.
        return DepartureRepositoryImpl(DepartureApi(client))
    }

    @Test
    @Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
    fun listsDeparturesOfTheStopFilteredByChipWithDateAndFavourite() {
        // the departure list of the multimodal tab, with the view model and the delegate (DepartureDelegateImpl) that the app gives it
        val screen = MainScreen()
        // Navigating the multimodal container's controller opens the list fragment inside the
        // running MainScreen, so the app's own injection supplies its view model and delegate.
        Navigation.findNavController(screen.activity, R.id.multiModalContainer).navigate(R.id.showDepartureList)
        val list = screen.shown<DepartureListFragment>()
        // ViewModelProvider on the fragment uses the fragment's ViewModelStore, so it returns the
        // instance the fragment already holds and not a fresh one.
        val viewModel = ViewModelProvider(list)[DepartureListViewModel::class.java]
        var state: State<DeparturesResponse>? = null
        var station: Pair<Station, Boolean>? = null
        // Both collectors run in the fragment's lifecycleScope and overwrite the variables with
        // each emission, so each wait sees only the latest value.
        list.lifecycleScope.launch { viewModel.state().collect { state = it } }
        list.lifecycleScope.launch { viewModel.station().collect { station = it } }
        // the stop, handed on as a station search's pick in departure mode
        list.lifecycleScope.launch { list.departureDelegate.get().loadStation(plaerrer) }

        // date pick: 8:00 on a fixed day
        viewModel.load(LocalDateTime.of(2026, 12, 14, 8, 0))
        // The state can still hold an earlier load, so the wait needs both Idle and a first
        // departure at hour 8 before the data is read.
        screen.waitFor("the departures at 8:00", { state }) { state is State.Idle && state?.data?.departures?.firstOrNull()?.departureDate?.hour == 8 }
        val departures = state!!.data!!
        assertEquals(listOf("U2", "U1", "4"), departures.departures.take(3).map { it.shortName })
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 5), departures.departures.first().departureDate)
        assertEquals(listOf("U-Bahn", "Tram"), departures.filters.map { it.name })
        // the page reads top to bottom: the list lies below the header, whose time row holds the time and opens the picker
        val page = list.requireView()
        // These are layout positions from the laid-out screen. A list top at or below the header's
        // bottom means the two don't overlap.
        assertTrue(page.findViewById<View>(R.id.swipeRefreshLayout).top >= page.findViewById<View>(R.id.header).bottom)
        val timeButton = page.findViewById<View>(R.id.timeButton)
        // The time text's direct parent must be the time button, so a tap on the time lands in the
        // button.
        assertTrue(timeButton.height > 0 && page.findViewById<View>(R.id.time).parent == timeButton)

        // the Tram chip narrows the list to trams
        viewModel.select(departures.filters.first { it.name == "Tram" })
        // all{} is true on an empty list, so the isNotEmpty check below is needed to prove that
        // trams remain.
        screen.waitFor("the trams", { state }) { state?.data?.departures?.all { it.type == TransportType.TRAM } == true }
        assertTrue(state!!.data!!.departures.isNotEmpty())

        // favourite
        viewModel.toggleFavorite()
        // The station flow pairs the stop with its favourite flag. The wait ends only once the
        // flag reads true for this same stop.
        screen.waitFor("Plärrer as favourite", { station }) { station == (plaerrer to true) }
    }

    @Test
    fun departureDetailGetsItsPath() = runBlocking {
        val repository = repository()
        // The station is set before the date, and the list is awaited only after both calls.
        repository.load(plaerrer)
        repository.load(LocalDateTime.of(2026, 12, 14, 8, 0))
        // withTimeout limits each wait to ten seconds, so a state that never becomes Idle fails
        // the test instead of hanging it.
        val departure = withTimeout(10_000) { repository.state().first { it is State.Idle } }.data!!.departures
            .first { it.shortName == "U1" }
        // the departure's stops come with the list; the detail adds the line's path
        assertEquals(null, departure.route!!.partialRoutes.first().encodedPath)
        // load(departure) returns its own flow, separate from state(), so the detail is awaited on
        // that flow.
        val detail = withTimeout(10_000) { repository.load(departure).first { it is State.Idle } }.data!!
        val leg = detail.route!!.partialRoutes.first()
        assertEquals(listOf("Plärrer", "Gostenhof", "Fürth Hauptbahnhof"), leg.stations.map { it.name })
        // decode turns the encoded path into points. Three are expected, the last at latitude
        // 49.4699 within 1e-5.
        val path = leg.encodedPath.decode()
        assertEquals(3, path.size)
        assertEquals(49.4699, path.last().lat, 1e-5)
        val request = StartApp.server.received.last { it.path.endsWith("departureroutes") }
        assertEquals("Plärrer", request.query["originName"])
        assertEquals("de:09564:704", request.query["originID"])
        // The date sent for the detail is 08:07, not the 8:00 picked for the list. Only the prefix
        // up to GMT is compared, so whatever follows is left open.
        assertTrue(request.query["date"]!!.startsWith("2026-12-14T08:07:00GMT"))

        // a departure whose route has no partial routes: the detail's list holds just its header and the refresh row
        val bare = DepartureDetailUiState(departure.copy(route = departure.route!!.copy(partialRoutes = emptyList())), departure.departureDate)
        // The adapter's click handler is empty because no row is clicked here. The rows compare by
        // equality, built from the same ui state.
        val rows = DepartureDetailAdapter {}.apply { setData(bare) }.currentList
        assertEquals(listOf(DepartureDetailAdapter.ViewModel.Header(bare), DepartureDetailAdapter.ViewModel.Refresh(bare)), rows)
    }
}
