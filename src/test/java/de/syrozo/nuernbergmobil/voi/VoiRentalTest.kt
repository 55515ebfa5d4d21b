package de.syrozo.nuernbergmobil.voi

import com.google.android.material.bottomnavigation.BottomNavigationView
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel
import de.syrozo.nuernbergmobil.voi.model.CurrentVoiRentalSheetViewModel
import de.syrozo.nuernbergmobil.voi.model.VoiHelpViewModel
import de.torvero.common.vehicle.data.entity.RentalState
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.vag.AppApplication
import de.torvero.vag.R
import de.torvero.vag.start.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6, VOI: a scooter rented by its code, the current rental and its return, the result, the free minutes, the help. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class VoiRentalTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartApp.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartApp.stopServer()
    }

    @Test
    fun aScooterIsRentedReturnedAndChargedAfterItsFreeMinutes() {
        val app = SharingApp()
        // A four-character code is a VOI scooter's.
        val rentalId = app.rent("VX42")

        val current = app.viewModel<CurrentVoiRentalSheetViewModel>()
        app.collect(current, current.state)
        val returned = app.collect(current, current.returnedRental())
        app.awaitUntil("the current scooter rental") { current.state.value.rental?.id == rentalId }
        assertEquals(80, current.state.value.rental!!.vehicle.battery!!.percent)
        current.endRental(rentalId)
        app.awaitUntil("the returned scooter") { returned == listOf(rentalId) }

        val result = app.viewModel<EndRentalResultSheetViewModel>()
        app.collect(result, result.state)
        result.getRentalDetail(rentalId)
        app.awaitUntil("the end-of-rental result") { result.state.value.rental?.state == RentalState.ENDED }
        // One started minute is free; the start fee stays.
        assertEquals(100, result.state.value.rental!!.totalPriceInCents)

        // The VOI aggregation sheet, opened before renting, shows the free minutes left.
        val aggregation = app.viewModel<VehicleAggregationSheetViewModel>(VehicleProvider.VOI.value)
        aggregation.reload()
        app.awaitUntil("the VOI free minutes less the used one") { aggregation.state.value.currentAggregations?.freeMinutes?.VOI == 9 }

        // The help sheet's chat button opens the messenger tab.
        app.viewModel<VoiHelpViewModel>().navigateToMessengerServiceChannel()
        app.awaitUntil("the messenger tab") {
            app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId == R.id.tabMessenger
        }
    }
}
