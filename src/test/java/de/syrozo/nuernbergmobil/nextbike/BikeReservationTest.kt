package de.syrozo.nuernbergmobil.nextbike

import android.content.Context
import androidx.lifecycle.viewModelScope
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.core.vehicle.data.repository.ReservationRepositoryImpl
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel
import de.syrozo.nuernbergmobil.vehicle.SharingTestEnv
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.entity.Route
import de.torvero.common.map.data.repository.MapObjectDetailsRepositoryImpl
import de.torvero.common.map.data.webservice.MapApi
import de.torvero.common.map.domain.use_case.GetMapObjectDetailsImpl
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.common.vehicle.data.entity.Reservation
import de.torvero.common.webservice.LoggingModule
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SoilWebServiceModule
import de.torvero.common.webservice.soil.SoilErrorInterceptor
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.SharingRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class BikeReservationTest {

    private val server = StubServer.start()
    private val env = SharingTestEnv(server)
    private val context: Context = RuntimeEnvironment.getApplication()

    // The map client as SoilWebServiceModule builds it, for the details of the selected station.
    private val mapApi: MapApi = run {
        val host = server.url.removePrefix("https://").removeSuffix("/")
        val serverConfig = ServerConfig(host, host, host, host, host, server.url, server.url, "1.0", "vag")
        val compileConfig = CompileConfig(true, "1.0", "1", "test", false, true, false)
        MapApi(
            SoilWebServiceModule().providesSoilClient(
                serverConfig, compileConfig, LoggingModule().provideHttpLoggingInterceptor(compileConfig),
                NetworkErrorInterceptor(context), SoilErrorInterceptor(), ResponseCodeInterceptor(),
            )
        )
    }

    private val viewModel = NextBikeVehicleInfoSheetViewModel(
        env.refresh,
        ReservationRepositoryImpl(env.api, env.vehicles),
        env.aggregationUpdate,
        env.currentAggregation,
        GetMapObjectDetailsImpl(MapObjectDetailsRepositoryImpl(mapApi)),
        Optional.empty(),
        // Only intermodal reservations save a bookmark; this test reserves without a route.
        object : SaveBookmark {
            override suspend fun invoke(route: Route?) = error("no route in this test")
        },
        IsLoggedInImp(env.core.auth),
    )
    private var state: NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState? = null
    private val reminders = mutableListOf<Reservation>()

    @After
    fun tearDown() = server.stop()

    @Test
    fun reservesAStationWithItsCountdownAndReminderAndCancelsIt() {
        runBlocking { env.core.signInAnna() }
        viewModel.viewModelScope.launch { viewModel.state.collect { state = it } }
        viewModel.viewModelScope.launch { viewModel.scheduleLocalPushNotificationForEndReservation.collect { reminders += it } }
        viewModel.setMapObjIdIntermodal("nb-station-plaerrer")

        viewModel.reserve()
        env.awaitUntil("the reservation") { state?.reservation != null }
        assertEquals("Plärrer", state!!.reservation!!.placeName)
        assertTrue(state!!.reservation!!.isStation)
        env.awaitUntil("the countdown") { (state?.timer?.time ?: 0) > 0 }
        env.awaitUntil("the reservation reminder") { reminders.isNotEmpty() }
        assertEquals("nb-station-plaerrer", reminders.first().mapObjectId)

        // Cancelling works on the shared aggregation, which the sheets reload as the app's do.
        runBlocking {
            env.refresh()
            withTimeout(10_000) { env.vehicles.aggregation().first { it.getOrNull()?.currentReservations?.isNotEmpty() == true } }
        }
        viewModel.cancelReservation()
        env.awaitUntil("the cancellation") { SharingRoutes.reservations.values.all { it.isEmpty() } }
        env.awaitUntil("the cleared reservation") { state?.reservation == null }
        assertNull(state!!.reservation)
    }
}
