package de.torvero.departure

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.AppFeature
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.State
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.departure.data.repository.DepartureRepositoryImpl
import de.torvero.departure.data.webservice.DepartureApi
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.departure.view.model.DepartureListViewModel
import de.torvero.common.ui.util.decode
import java.time.LocalDateTime
import java.util.Optional
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Job 6: the departure list of a stop with its filter chips, date pick and favourite; the departure's stop list and path. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DepartureMonitorTest {
    private val server = StubServer.start()
    private val plaerrer = Station(id = "de:09564:704", type = Station.Type.Stop, name = "Plärrer", locality = "Nürnberg", latitude = 49.4484, longitude = 11.0653)
    private val appFeature = AppFeature(
        enableIntermodal = true, showOnboardingTooltips = false,
        departureMonitor = AppFeature.DepartureMonitor(false, true, true, false, true, true),
        stationSearch = AppFeature.StationSearch(3), routeSearch = AppFeature.RouteSearch(true, false),
        showTransparentStatusBar = false,
    )
    private val store = ViewModelStore()

    /** The host's side of the departure monitor (vag's DepartureDelegateImpl): the chosen stop and the favourites. */
    private inner class HostDelegate : DepartureDelegate {
        val station = MutableStateFlow<Station?>(plaerrer)
        val favorites = MutableStateFlow<List<Station>>(emptyList())
        override fun selectedStation(): Flow<Station?> = station
        override fun accessibilityStation(): Int? = null
        override fun showDepartureDetail(): Int = 0
        override suspend fun addHistory(station: Station) = Unit
        override suspend fun loadStation(station: Station) { this.station.value = station }
        override suspend fun favoriteStations(): Flow<List<Station>> = favorites
        override suspend fun toggleFavorite(station: Station) {
            favorites.value = if (favorites.value.any { it.id == station.id }) favorites.value.filter { it.id != station.id } else favorites.value + station
        }
        override fun showRouteListActionId(): Int = 0
        override suspend fun addRouteHistory(config: SectionedRoute) = Unit
        override fun stationSearchIntent(context: Context): Intent = Intent()
    }

    private fun repository(): DepartureRepositoryImpl {
        val host = "localhost:${server.port}"
        val client = SrsWebServiceModule().providesSrsClient(
            ServerConfig(host, host, host, host, host, host, host, "1.0", "vag"), HttpLoggingInterceptor(),
            NetworkErrorInterceptor(ApplicationProvider.getApplicationContext()), SrsErrorInterceptor(), ResponseCodeInterceptor(),
        )
        return DepartureRepositoryImpl(DepartureApi(client))
    }

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun stop() {
        store.clear()
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun listsDeparturesOfTheStopFilteredByChipWithDateAndFavourite() = runBlocking {
        val delegate = HostDelegate()
        val viewModel = ViewModelProvider.create(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
                DepartureListViewModel(appFeature, repository(), Optional.of(delegate), Optional.empty()) as T
        })[DepartureListViewModel::class]

        // date pick: 8:00 on a fixed day
        viewModel.load(LocalDateTime.of(2026, 12, 14, 8, 0))
        val departures = withTimeout(10_000) {
            viewModel.state().first { it is State.Idle && it.data?.departures?.firstOrNull()?.departureDate?.hour == 8 }
        }.data!!
        assertEquals(listOf("U2", "U1", "4"), departures.departures.take(3).map { it.shortName })
        assertEquals(LocalDateTime.of(2026, 12, 14, 8, 5), departures.departures.first().departureDate)
        assertEquals(listOf("U-Bahn", "Tram"), departures.filters.map { it.name })

        // the Tram chip narrows the list to trams
        viewModel.select(departures.filters.first { it.name == "Tram" })
        val trams = withTimeout(10_000) { viewModel.state().first { s -> s.data?.departures?.all { it.type == TransportType.TRAM } == true } }
        assertTrue(trams.data!!.departures.isNotEmpty())

        // favourite
        viewModel.toggleFavorite()
        assertEquals(plaerrer to true, withTimeout(10_000) { viewModel.station().first { it.second } })
    }

    @Test
    fun departureDetailGetsItsPath() = runBlocking {
        val repository = repository()
        repository.load(plaerrer)
        repository.load(LocalDateTime.of(2026, 12, 14, 8, 0))
        val departure = withTimeout(10_000) { repository.state().first { it is State.Idle } }.data!!.departures
            .first { it.shortName == "U1" }
        // the departure's stops come with the list; the detail adds the line's path
        assertEquals(null, departure.route!!.partialRoutes.first().encodedPath)
        val detail = withTimeout(10_000) { repository.load(departure).first { it is State.Idle } }.data!!
        val leg = detail.route!!.partialRoutes.first()
        assertEquals(listOf("Plärrer", "Gostenhof", "Fürth Hauptbahnhof"), leg.stations.map { it.name })
        val path = leg.encodedPath.decode()
        assertEquals(3, path.size)
        assertEquals(49.4699, path.last().lat, 1e-5)
        val request = server.received.last { it.path.endsWith("departureroutes") }
        assertEquals("Plärrer", request.query["originName"])
        assertEquals("de:09564:704", request.query["originID"])
        assertTrue(request.query["date"]!!.startsWith("2026-12-14T08:07:00GMT"))
    }
}
