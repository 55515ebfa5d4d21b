/*
 * Taps a map marker, takes the bike info sheet and its view model, and collects the reminders the
 * model emits. Reserving must show cancel with a countdown, store exactly one reservation for the
 * bike's place on the routes, and give a reminder named after the place. Cancelling must empty the
 * reservations and bring back the reserve button. The server is a class rule, shared by every test
 * in the class.
 */
package de.syrozo.nuernbergmobil.nextbike

import androidx.lifecycle.ViewModelProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeVehicleInfoSheetFragment
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** The bike info sheet from a bike's marker on the map: reserve with its countdown and reminder, cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class BikeReservationTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * Copies one key's reservations to a list while holding the SharingRoutes lock; a missing key
     * gives an empty list.
     */
    private fun reservations() = synchronized(SharingRoutes) { SharingRoutes.reservations["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"].orEmpty().toList() }

    @Test
    fun aBikeTappedOnTheMapIsReservedWithItsCountdownAndCancelled() {
        val app = SharingApp()
        // The free-floating bike at Weinmarkt, tapped on the map.
        app.tapMarker("Weinmarkt")
        val sheet = app.shown<NextBikeVehicleInfoSheetFragment>()
        val model = ViewModelProvider(sheet)[NextBikeVehicleInfoSheetViewModel::class.java]
        // Collection starts before the reserve tap, so the list can hold the reminder that
        // reserving leads to.
        val reminders = app.collect(model, model.scheduleLocalPushNotificationForEndReservation)

        app.tap("reserve") { sheet.binding.reserve }
        val countdown = { sheet.binding.cancel.title.text.toString() }
        // Only the prefix is compared, filled with "14:", so the check holds for whatever follows
        // it in the countdown.
        app.waitFor("the countdown", countdown) { sheet.binding.cancel.isShown && countdown().startsWith(app.activity.getString(R.string.bike_reservation_timer_placeholder, "14:")) }
        assertEquals("nb-bike-93011", reservations().single()["placeId"].asString)
        app.waitFor("the reminder") { reminders.isNotEmpty() }
        assertEquals("Weinmarkt", reminders.last().placeName)

        app.tap("cancel") { sheet.binding.cancel }
        // One condition covers both server and screen: no reservation left, reserve shown again,
        // and cancel hidden.
        app.waitFor("the reserve button again") { reservations().isEmpty() && sheet.binding.reserve.isShown && !sheet.binding.cancel.isShown }
    }
}
