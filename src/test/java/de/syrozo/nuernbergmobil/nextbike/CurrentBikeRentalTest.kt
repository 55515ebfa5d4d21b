package de.syrozo.nuernbergmobil.nextbike

import android.view.View
import androidx.core.os.bundleOf
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.EndRideFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeReopenFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.ParkBikeFragment
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.ui.EndRentalResultSheetFragment
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.RentalState
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** Current rental: timer, park and resume, reopen the lock, end the ride by shutting the lock, the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class CurrentBikeRentalTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private fun rental(id: String) = synchronized(SharingRoutes) { SharingRoutes.rentals.values.flatten().single { it["vehicle"].asJsonObject["id"].asString == id } }

    /** Rents bike [code] from the nextbike sheet; the current rental sheet as it shows now (it shows anew after a rental). */
    private fun SharingApp.rented(code: String): () -> CurrentBikeRentalSheetFragment {
        rent(nextBike(), code)
        val current = { shown<CurrentBikeRentalSheetFragment>() }
        waitFor("the rented bike") { current().binding.bikeNumber.text.contains(code) }
        return current
    }

    @Test
    fun aRentedBikeIsParkedResumedReopenedAndEndedByItsLock() {
        val app = SharingApp()
        val current = app.rented("93011")
        // the timer counts from the rental's start
        app.waitFor("the timer") { current().binding.rentChronometer.text.isNotEmpty() }

        app.tap("park") { current().binding.parkBike }
        app.tap("the park confirmation") { app.shown<ParkBikeFragment>().binding.confirm }
        app.waitFor("the parked bike") { current().binding.parked.visibility == View.VISIBLE }
        assertTrue(rental("93011")["paused"].asBoolean)
        assertEquals(app.activity.getString(R.string.nextbike_continue_ride), current().binding.next.text)
        app.tap("continue the ride") { current().binding.next }
        app.waitFor("the resumed ride") { current().binding.parked.visibility == View.GONE && current().binding.openLock.isShown }

        app.tap("reopen the lock") { current().binding.openLock }
        val reopen = app.shown<NextBikeReopenFragment>()
        val unlocks = { synchronized(StartApp.server.received) { StartApp.server.received.count { it.path.endsWith("/unlock") } } }
        val before = unlocks()
        app.tap("the reopen button") { reopen.binding.reopenBikeButton }
        app.waitFor("the opened lock") { unlocks() == before + 1 }
        reopen.dismiss()
        app.settle()

        // The app's build is production: the end sheet asks to lock the bike and offers no return buttons.
        app.tap("end the ride") { current().binding.next }
        val end = app.shown<EndRideFragment>()
        app.waitFor("the end sheet's text") { end.binding.description.text == app.activity.getString(R.string.nextbike_end_detail_text) }
        assertTrue(listOf(end.binding.returnButton, end.binding.returnToStation, end.binding.returnWithMap).none { it.isShown })
        app.tap("close the end sheet") { end.binding.next }
        // the rider shuts the lock, then reloads the rental
        SharingRoutes.lockClosed("93011")
        app.tap("reload") { current().binding.reload }

        val result = app.shown<EndRentalResultSheetFragment>()
        app.waitFor("the end-of-rental result") { rental("93011")["state"].asString == RentalState.ENDED.name && result.binding.duration.text.isNotEmpty() }
        // A minute started, within the 30 free minutes: nothing to pay for the bike.
        assertEquals(app.activity.resources.getQuantityString(R.plurals.rental_detail_duration_minutes_placeholder, 1, 1), result.binding.duration.text)
        assertEquals(0.formatPriceWithoutFloatingPoint(), result.binding.price.text.toString())
        // no other rental: the result leads back to the start
        assertTrue(result.binding.toStartBtn.isShown)
    }

    /** In a route's bike leg (the intermodal sheets) "end ride" of a parked rental opens the end sheet; it does not resume the ride. */
    @Test
    fun endRideOfAParkedRentalInARouteOpensTheEndSheet() {
        val app = SharingApp()
        val current = app.rented("93011")
        app.tap("park") { current().binding.parkBike }
        app.tap("the park confirmation") { app.shown<ParkBikeFragment>().binding.confirm }
        app.waitFor("the parked bike") { current().binding.parked.visibility == View.VISIBLE }

        // the sheets as a route's bike leg opens them: the aggregation, intermodal, leads on to the current rental
        app.sheets.navigate(R.id.nextBikeAggregationFragment, bundleOf("isIntermodal" to true))
        app.waitFor("the intermodal rental sheet") { current().requireArguments().getBoolean("isIntermodal") && current().binding.continueBtn.isShown }
        app.tap("end the ride") { current().binding.next }
        app.shown<EndRideFragment>()
        assertTrue(rental("93011")["paused"].asBoolean)
    }
}
