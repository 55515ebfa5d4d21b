package de.syrozo.nuernbergmobil.nextbike

import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel
import de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.EndRideFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeReopenFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.ParkBikeFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.ReturnBikeStationsFragment
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.ui.EndRentalResultSheetFragment
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.RentalState
import de.torvero.mapbox.delegate.MbMapCoreDelegate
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

/** Job 4, current rental: timer, park and resume, reopen the lock, return at a station or on the map, the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class CurrentBikeRentalTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    private fun rental(id: String) = synchronized(SharingRoutes) { SharingRoutes.rentals.values.flatten().single { it["vehicle"].asJsonObject["id"].asString == id } }

    /** The queries of the nextbike returns the app sent. */
    private fun returns() = synchronized(StartApp.server.received) { StartApp.server.received.filter { it.path.endsWith("/vagrad/rentals/return") }.map { it.query } }

    /** Rents bike [code] from the nextbike sheet; the current rental sheet as it shows now (it shows anew after a rental). */
    private fun SharingApp.rented(code: String): () -> CurrentBikeRentalSheetFragment {
        rent(nextBike(), code)
        val current = { shown<CurrentBikeRentalSheetFragment>() }
        waitFor("the rented bike") { current().binding.bikeNumber.text.contains(code) }
        return current
    }

    @Test
    fun aRentedBikeIsParkedResumedReopenedAndReturnedAtAStation() {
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

        // the return sheet offers the stations of the nextbike feed; one is chosen and the bike returned there
        app.tap("end the ride") { current().binding.next }
        val end = app.shown<EndRideFragment>()
        app.tap("return at a station") { end.binding.returnToStation }
        val stations = app.shown<ReturnBikeStationsFragment>()
        val plaerrer = { stations.binding.stationList.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Plärrer" in app.texts(it) } } }
        app.tap("the station Plärrer") { plaerrer() }
        app.waitFor("the chosen station") { end.binding.returnInfo.isShown && "Plärrer" in end.binding.returnInfo.text }
        app.waitFor("the rental to return") { ViewModelProvider(app.activity)[EndRideViewModel::class.java].state.value.rental != null }
        app.tap("return the bike") { end.binding.returnButton }

        val result = app.shown<EndRentalResultSheetFragment>()
        app.waitFor("the end-of-rental result") { rental("93011")["state"].asString == RentalState.ENDED.name && result.binding.duration.text.isNotEmpty() }
        // A minute started, within the 30 free minutes: nothing to pay for the bike.
        assertEquals(app.activity.resources.getQuantityString(R.plurals.rental_detail_duration_minutes_placeholder, 1, 1), result.binding.duration.text)
        assertEquals(0.formatPriceWithoutFloatingPoint(), result.binding.price.text.toString())
        assertEquals("4711001", returns().last()["stationId"])
        // no other rental: the result leads back to the start
        assertTrue(result.binding.toStartBtn.isShown)
    }

    @Test
    fun aBikeIsReturnedWhereTheMapIsTapped() {
        val app = SharingApp()
        val current = app.rented("93011")
        app.tap("end the ride") { current().binding.next }
        val end = app.shown<EndRideFragment>()
        app.tap("return on the map") { end.binding.returnWithMap }
        val map = app.fragments().last { it.javaClass.simpleName == "ReturnBikeMapFragment" && it.isResumed }
        // The map's renderer never gets ready here; a tap on it sets the return place as its click listener does.
        ViewModelProvider(app.activity)[EndRideViewModel::class.java].setReturnLocation(MbMapCoreDelegate(app.activity).latLng(49.4478, 11.0683))
        app.tap("the map's next") { map.requireView().findViewById(R.id.next) }
        app.waitFor("the place on the map") { end.binding.returnInfo.isShown && "49.4478" in end.binding.returnInfo.text }
        app.waitFor("the rental to return") { ViewModelProvider(app.activity)[EndRideViewModel::class.java].state.value.rental != null }
        app.tap("return the bike") { end.binding.returnButton }
        app.shown<EndRentalResultSheetFragment>()
        app.waitFor("the ended rental") { rental("93011")["state"].asString == RentalState.ENDED.name }
        assertEquals("49.4478", returns().last()["latitude"])
    }
}
