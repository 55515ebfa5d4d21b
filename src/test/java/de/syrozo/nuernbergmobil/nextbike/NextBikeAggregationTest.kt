package de.syrozo.nuernbergmobil.nextbike

import androidx.lifecycle.viewModelScope
import de.syrozo.core.vehicle.domain.use_case.RedeemVoucherUseCaseImp
import de.syrozo.nuernbergmobil.vehicle.SharingTestEnv
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationUiState
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.VehicleProvider
import java.util.Optional
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class NextBikeAggregationTest {

    private val server = StubServer.start()
    private val env = SharingTestEnv(server)
    private val viewModel = VehicleAggregationSheetViewModel(
        env.aggregationUpdate,
        env.refresh,
        Optional.empty(),
        RedeemVoucherUseCaseImp(env.vehicles, env.refresh),
    )
    private var state: VehicleAggregationUiState? = null
    private val added = mutableListOf<Int>()
    private val errors = mutableListOf<Throwable>()

    @After
    fun tearDown() = server.stop()

    private fun open() {
        runBlocking { env.core.signInAnna() }
        viewModel.viewModelScope.launch { viewModel.state.collect { state = it } }
        viewModel.viewModelScope.launch { viewModel.notifyAddedMinutes().collect { added += it } }
        viewModel.viewModelScope.launch { viewModel.error().collect { errors += it } }
        viewModel.setProvider(VehicleProvider.VAG_RAD)
        viewModel.reload()
    }

    @Test
    fun showsPricesAndFreeMinutesAndAddsVoucherMinutes() {
        open()
        env.awaitUntil("the aggregation") { state?.currentAggregations != null }
        val aggregation = state!!.currentAggregations!!
        assertEquals(30, aggregation.freeMinutes.VAG_RAD)
        assertEquals(10, aggregation.priceInfos.vagRad.priceByVehicleType.BIKE!!.rentingFeeCentsPerMinute)

        viewModel.redeemVoucher("FREI15", Provider.VAG_RAD)
        env.awaitUntil("the added minutes") { added == listOf(15) }
        env.awaitUntil("the refreshed free minutes") { state?.currentAggregations?.freeMinutes?.VAG_RAD == 45 }
    }

    @Test
    fun anUnknownVoucherIsReportedAndAddsNothing() {
        open()
        env.awaitUntil("the aggregation") { state?.currentAggregations != null }
        viewModel.redeemVoucher("NICHTDA", Provider.VAG_RAD)
        env.awaitUntil("the voucher error") { errors.isNotEmpty() }
        assertNotNull(state)
        assertEquals(emptyList<Int>(), added)
        assertEquals(false, state!!.isLoading)
    }
}
