/*
 * Checks the map view model of a selected journey. The first ÖPNV journey of a search is loaded
 * through the routes repository and selected there. The view model is built on that same
 * repository with a RouteMapRenderImpl over MbMapCoreDelegate, and the test waits until it has
 * content. The content's polylines and marker stations are checked; then markers made by the test
 * are handed back to find their stations.
 */
package de.torvero.route.ui.map

import androidx.lifecycle.ViewModelStore
import de.torvero.common.data.State
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.ui.render.RouteMapRenderImpl
import de.torvero.mapbox.delegate.MbMapCoreDelegate
import de.torvero.route.data.clearAndJoin
import de.torvero.route.data.create
import de.torvero.route.data.RouteScreens
import de.torvero.route.data.RouteScreens.Companion.aufsessplatz
import de.torvero.route.data.RouteScreens.Companion.friedrichEbertPlatz
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.ui.map.model.RouteDetailsMapViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The selected journey drawn by the map screen's view model: a line per leg, a marker per
 * stop, and the stop behind a tapped marker, which the station sheet opens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JourneyMapTest {
    private val server = StubServer.start()
    private val screens = RouteScreens(server)
    private val store = ViewModelStore()

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun stop() {
        store.clearAndJoin()
        Dispatchers.resetMain()
        screens.db.close()
        server.stop()
    }

    @Test
    fun drawsTheLegsAndFindsTheTappedStop() = runBlocking {
        val search = SectionedRoute(
            date = SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDateTime.of(2026, 12, 14, 8, 0)),
            origin = aufsessplatz.location(), destination = friedrichEbertPlatz.location(),
        )
        // The first Idle state is taken as the finished search; selecting its first journey in the
        // repository is what the view model reads from.
        screens.routes.select(screens.routes.routes(SectionedRoute.ModalType.OEPNV, search).first { it is State.Idle }.data!!.routes.first())

        val map = MbMapCoreDelegate(screens.context)
        val viewModel = store.create { RouteDetailsMapViewModel(RouteMapRenderImpl(screens.context, map), screens.routes) }
        val screen = launch(Dispatchers.Unconfined) { viewModel.state.collect {} }

        // Content stays null until the journey is drawn; on timeout the error shows the state
        // value at that moment.
        val state = withTimeoutOrNull(10_000) { viewModel.state.first { it.content != null } } ?: throw AssertionError("${viewModel.state.value}")
        val content = state.content!!
        // U1 to Plärrer, then tram 4: each leg a white outline under a line in its colour
        assertEquals(4, content.polyline.size)
        // distinct drops repeated names, so the check is on the stops in the order they first
        // appear.
        assertEquals(listOf("Aufseßplatz", "Hauptbahnhof", "Lorenzkirche", "Weißer Turm", "Plärrer", "Friedrich-Ebert-Platz"), content.markers.map { it.second.name }.distinct())
        assertFalse(state.shouldShowFlexZone)

        val markers = mutableListOf<IMarker>()
        // The factory runs once per marker and records each one, so markers[1] belongs to
        // content.markers[1].
        viewModel.addMarkers(content.markers) { options ->
            object : IMarker(map.latLng(0.0, 0.0), "", "") { override fun remove() = Unit }.also { markers += it }
        }
        // All the test markers share one position and have empty texts, so getStation has to find
        // the station by the marker object itself.
        assertEquals(content.markers[1].second, viewModel.getStation(markers[1]))
        screen.cancel()
    }
}
