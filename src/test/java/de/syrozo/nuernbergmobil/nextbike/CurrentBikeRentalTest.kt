package de.syrozo.nuernbergmobil.nextbike

import de.syrozo.core.vehicle.data.entity.ReturnBikePlace
import de.syrozo.nuernbergmobil.nextbike.view.model.CurrentBikeRentalSheetViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeReopenViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeViewModel
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetViewModel
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.RentalState
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4, current rental: timer, park and resume, reopen the lock, return at a station and the end-of-rental result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class CurrentBikeRentalTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartApp.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartApp.stopServer()
    }

    @Test
    fun aRentedBikeIsParkedResumedReopenedAndReturnedAtAStation() {
        val app = SharingApp()
        val rentalId = app.rent("93011")

        val current = app.viewModel<CurrentBikeRentalSheetViewModel>()
        val startTimes = app.collect(current, current.startTime)
        val ended = app.collect(current, current.endedRental())
        app.collect(current, current.state)
        current.reload()
        app.awaitUntil("the current rental with its start time") { current.state.value.rental?.id == rentalId && startTimes.isNotEmpty() }

        val park = app.viewModel<ParkBikeViewModel>()
        val paused = app.collect(park, park.paused())
        park.pause(rentalId)
        app.awaitUntil("the parked bike") { paused.isNotEmpty() }
        current.reload()
        app.awaitUntil("the paused rental") { current.state.value.rental?.paused == true }
        current.resume(rentalId)
        app.awaitUntil("the resumed rental") { current.state.value.rental?.paused == false }

        val reopen = app.viewModel<NextBikeReopenViewModel>()
        val lock = app.collect(reopen, reopen.state())
        reopen.reOpenBike(rentalId)
        app.awaitUntil("the opened lock") { lock.lastOrNull() is State.Idle }

        // The return sheet: the stations of the nextbike feed, one chosen, the bike returned there.
        val endRide = app.viewModel<EndRideViewModel>()
        app.collect(endRide, endRide.state)
        endRide.getRentalDetail(rentalId)
        val stations = app.collect(endRide, endRide.getReturnBikeStations())
        app.awaitUntil("the rental and the return stations") { endRide.state.value.rental != null && stations.isNotEmpty() }
        val station: ReturnBikePlace = stations.single().single { it.name == "Plärrer" }
        endRide.setBikeStation(station)
        app.awaitUntil("the chosen station") { endRide.state.value.returnBikeStation == station }
        endRide.returnBike()
        app.awaitUntil("the ended rental") { ended.any { it?.id == rentalId } }

        val result = app.viewModel<EndRentalResultSheetViewModel>()
        app.collect(result, result.state)
        result.getRentalDetail(rentalId)
        app.awaitUntil("the end-of-rental result") { result.state.value.rental?.state == RentalState.ENDED }
        val rental = result.state.value.rental!!
        // A minute started, within the 30 free minutes: nothing to pay for the bike.
        assertEquals(1, rental.durationMinutes)
        assertEquals(1L, rental.usedFreeMinutes)
        assertEquals(0, rental.totalPriceInCents)
        assertEquals(0, result.state.value.availableRentals)
    }
}
