package de.syrozo.nuernbergmobil.vehicle

import android.os.Looper
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.vehicle.data.repository.VehicleRepositoryImpl
import de.syrozo.core.vehicle.data.webservice.VehicleRentalApi
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdateImp
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregationImp
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCaseImp
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * The rentals client and repository as core's vehicle module builds them, pointed at the stand-in server,
 * and a wait that lets the main looper (viewModelScope) run.
 */
class SharingTestEnv(server: StubServer) {
    val core = CoreTestEnv(server)
    val api = VehicleRentalApi(core.ticketingClient)
    val vehicles = VehicleRepositoryImpl(api, core.auth)
    val refresh = RefreshAggregationsUseCaseImp(vehicles)
    val aggregationUpdate = GetAggregationUpdateImp(vehicles)
    val currentAggregation = GetCurrentAggregationImp(vehicles)

    fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }
}
