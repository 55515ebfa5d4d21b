/*
 * Drives the VOI flows through SharingApp. The first test finds a scooter by its map marker, rents
 * it and returns it. It then checks the result's price, the server's rental state and that the
 * free minutes drop from 10 to 9. The second test stores the onboarding setting, passes the
 * onboarding and walks the tutorial's links to the help screen. There it checks the dial intent
 * and that the chat switches to the messenger tab. freeMinutes is the shared wait on the
 * aggregation sheet's second line.
 */
package de.syrozo.nuernbergmobil.voi

import android.content.Intent
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepositoryImpl
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.ui.EndRentalResultSheetFragment
import de.syrozo.nuernbergmobil.voi.ui.CurrentVoiRentalSheetFragment
import de.syrozo.nuernbergmobil.voi.ui.EndVoiRentalFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiAggregationSheetFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiCatalogFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiHelpFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiOnboardingFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiTutorialFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiVehicleInfoSheetFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiZonesFragment
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.util.DispatcherProviderImpl
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** VOI: the scooter sheets (the aggregation and a scooter's from the map), a rented scooter, its return with the end dialog and result, the onboarding and the tutorial's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class VoiRentalTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * Passes only when the sheet is resumed and its second line equals the placeholder filled with
     * the number as text, so a sheet no longer in front does not count; e.g. 9 gives the
     * placeholder with "9".
     */
    private fun SharingApp.freeMinutes(sheet: VoiAggregationSheetFragment, minutes: Int) =
        waitFor("$minutes free minutes", { sheet.binding.secondLine.text }) {
            sheet.isResumed && sheet.binding.secondLine.text == activity.getString(R.string.aggregation_free_minutes_placeholder, "$minutes")
        }

    @Test
    fun aScooterIsRentedReturnedAndChargedAfterItsFreeMinutes() {
        val app = SharingApp()
        val sheet = app.voi()
        // The free minutes are read before the rental, as the baseline for the 9 checked at the
        // end.
        app.freeMinutes(sheet, 10)
        // the scooter's marker, tapped on the map, opens its sheet
        app.tapMarker("VX42")
        val info = app.shown<VoiVehicleInfoSheetFragment>()
        // The sheet's texts are passed as the wait's detail; the number line must match its
        // placeholder for VX42, and the battery text for 80 must be among all texts of the sheet.
        app.waitFor("the scooter's number and battery", { app.texts(info.requireView()) }) {
            info.binding.number.text == app.activity.getString(R.string.rental_detail_bike_number_placeholder, "VX42") &&
                app.activity.getString(R.string.voi_battery_percentage, 80) in app.texts(info.requireView())
        }
        // The scooter's own sheet is passed as from, so the default scan id is looked up in that
        // sheet, not in the aggregation.
        app.rent(info, "VX42")

        // A lambda, so each use fetches the sheet shown at that moment rather than keeping one
        // instance.
        val current = { app.shown<CurrentVoiRentalSheetFragment>() }
        app.waitFor("the rented scooter") { current().binding.vehicleNumber.text.contains("VX42") }
        app.tap("return the scooter") { current().binding.returnVehicle }

        // the end dialog, until the user opts out, and the result: one started minute is free, the start fee stays
        val endDialog = app.shown<EndVoiRentalFragment>()
        // The box is ticked before next is tapped, so the opt-out is sent along with the same
        // step.
        endDialog.binding.checkDoNotShowAgain.isChecked = true
        app.tap("the end dialog's next") { endDialog.binding.next }
        val result = app.shown<EndRentalResultSheetFragment>()
        // The result's text is compared with 100 formatted by the same helper the app uses for
        // prices.
        app.waitFor("the price") { result.binding.price.text == 100.formatPriceWithoutFloatingPoint() }
        // Synchronized on SharingRoutes, as its reset is; single() also proves exactly one rental
        // exists across all entries.
        assertEquals("ENDED", synchronized(SharingRoutes) { SharingRoutes.rentals.values.flatten().single()["state"].asString })

        // back to the start: the VOI sheet shows the free minutes left
        app.tap("to the start") { result.binding.toStartBtn }
        // 10 free minutes less the one minute used gives 9; shown() takes its type from
        // freeMinutes' parameter.
        app.freeMinutes(app.shown(), 9)
    }

    @Test
    fun theOnboardingAndTheTutorialsPagesLeadToTheHelp() {
        // the onboarding shows where the tutorial settings ask for it
        val app = SharingApp()
        // The repository is built on the activity's application, so it writes the setting the app
        // reads.
        val settings = TutorialSettingRepositoryImpl(app.activity.application, DispatcherProviderImpl())
        settings.setVoiOnboardingChecked(true)
        // Waiting until the setting reads back ensures the VOI sheet opened next sees it.
        app.waitFor("the kept setting") { settings.isVoiOnboardingChecked() }
        val sheet = app.voi()
        app.tap("the onboarding's next") { app.shown<VoiOnboardingFragment>().binding.next }

        app.tap("the tutorial") { sheet.binding.tutorial }
        val tutorial = app.shown<VoiTutorialFragment>()
        app.tap("the catalogue") { tutorial.binding.voiManual }
        // Dismissing returns to the tutorial, so its next link can be tapped.
        app.shown<VoiCatalogFragment>().dismiss()
        app.tap("the zones") { tutorial.binding.voiZones }
        app.shown<VoiZonesFragment>().dismiss()
        app.tap("the help") { tutorial.binding.voiContactSupport }
        val help = app.shown<VoiHelpFragment>()
        app.tap("call the support") { help.binding.phoneBtn }
        // The dial intent is the next activity started from the activity's shadow.
        val call = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // Scheme and number are compared together as one pair.
        assertEquals("tel" to "+498000002709", call.data!!.scheme to call.data!!.schemeSpecificPart)
        // the chat opens the messenger tab
        app.tap("the chat") { help.binding.customerSupportBtn }
        // Fully qualified because this file imports the other module's R.
        app.waitFor("the messenger tab") { app.tabs.selectedItemId == de.torvero.vag.R.id.tabMessenger }
        // Either state passes, since the help may still be in removal when the tab has switched.
        assertTrue(help.isRemoving || !help.isAdded)
    }
}
