/*
 * Drives the aggregation sheet through SharingApp. Signed in, it waits for the price info and the
 * header's scan action, then checks the free-minute line and the price after the free minutes. It
 * redeems a known voucher and an unknown one, and opens the history and the company account.
 * Signed out, the header shows login instead of scan. Worked through: 30 free minutes plus the
 * voucher's 15 make 45, and the unknown code leaves 45.
 */
package de.syrozo.nuernbergmobil.nextbike

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeAggregationSheetFragment
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The nextbike sheet: prices and free minutes, the validation header, vouchers, history, company account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NextBikeAggregationTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /**
     * Opens the voucher dialog, types the code and taps its button. The !! fails the test at once
     * if the dialog has no voucher field.
     */
    private fun SharingApp.redeem(sheet: NextBikeAggregationSheetFragment, code: String) {
        tap("the voucher") { sheet.binding.voucher }
        val dialog = alert("the voucher dialog")
        dialog.findViewById<EditText>(R.id.voucher)!!.setText(code)
        tap("redeem") { dialog.findViewById<View>(R.id.nextBikeButton) }
    }

    @Test
    fun showsPricesAndFreeMinutesAndAddsVoucherMinutes() {
        val app = SharingApp()
        val sheet = app.nextBike()
        val header = sheet.binding.rentalValidationHeader
        // Scan shown with login hidden is the signed-in header; the signed-out test checks the
        // opposite pair.
        app.waitFor("the prices and the scan action", { app.texts(sheet.requireView()) }) {
            sheet.binding.priceInfo.isShown && header.findViewById<View>(R.id.scan).isShown
        }
        assertFalse(header.findViewById<View>(R.id.login).isShown)
        // The minutes and the price are compared as the formatted strings the app's own resources
        // produce, so the check does not depend on the locale's wording.
        assertEquals(app.activity.getString(R.string.aggregation_free_minutes_placeholder, "30"), sheet.binding.secondLine.text)
        assertEquals(app.activity.getString(R.string.cost_after_free_min, 10.formatPriceWithoutFloatingPoint()), sheet.binding.thirdLine.text)

        app.redeem(sheet, "FREI15")
        // The alert is closed with its positive button, and its message must contain the "15
        // added" text.
        assertTrue(app.message(app.alert("the added minutes", DialogInterface.BUTTON_POSITIVE)).contains(app.activity.getString(R.string.voucher_minutes_added, "15")))
        // A wait is needed because the line refreshes after the dialog: 30 + 15 = 45.
        app.waitFor("the refreshed free minutes") {
            sheet.binding.secondLine.text == app.activity.getString(R.string.aggregation_free_minutes_placeholder, "45")
        }

        // an unknown voucher is reported and adds nothing
        app.redeem(sheet, "NICHTDA")
        // The error alert is closed. The assert right after checks that the count is still 45, so
        // a failed redeem adds nothing.
        app.alert("the voucher error", DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.activity.getString(R.string.aggregation_free_minutes_placeholder, "45"), sheet.binding.secondLine.text)

        app.tap("the history") { sheet.binding.history }
        // Dismissed so that the company account tap lands on the aggregation sheet again.
        app.shown<RentalHistoryFragment>().dismiss()
        app.tap("the company account") { sheet.binding.connect }
        app.shown<AccountModalFragment>()
    }

    @Test
    fun signedOutTheHeaderAsksForTheLogin() {
        // signIn = false starts without a user.
        val screen = SharingApp(signIn = false)
        val sheet = screen.nextBike()
        val header = sheet.binding.rentalValidationHeader
        screen.waitFor("the login action") { header.findViewById<View>(R.id.login).isShown }
        assertFalse(header.findViewById<View>(R.id.scan).isShown)
    }
}
