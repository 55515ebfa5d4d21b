/*
 * Rents bikes through SharingApp on the sharing routes and follows them through the screens. The
 * first test rents two bikes and finds each in the rental list by the text of its row. Choosing
 * one must make the current rental sheet show it. The second test closes a bike's lock on the
 * routes and reloads, which leads to the result sheet. It then opens the history detail and checks
 * the receipt handed to a PDF viewer. Last, it reports a problem and compares the report the
 * routes received with the rental.
 */
package de.syrozo.nuernbergmobil.nextbike

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.core.vehicle.data.util.ReportProblemCategory
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.ReportProblemFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.ReportSubmittedFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.RentalListFragment
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.ui.EndRentalResultSheetFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryDetailFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** The list of current rentals, the history with a receipt PDF, and a problem report with its confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class RentalListAndHistoryTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /** The rows of [list] once one shows [text]. */
    private fun SharingApp.row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { text in it } }

    @Test
    fun aSecondBikeJoinsTheListOfCurrentRentals() {
        val app = SharingApp()
        app.rent(app.nextBike(), "93011")
        // Kept as a lambda so each call looks the sheet up again, since it can be shown anew after
        // a rental.
        val current = { app.shown<CurrentBikeRentalSheetFragment>() }
        app.waitFor("the first bike") { current().binding.bikeNumber.text.contains("93011") }
        // The second bike is rented from the current rental sheet's rentAnother action, not from
        // the aggregation sheet.
        app.rent(current(), "93055", R.id.rentAnother)

        app.tap("all rentals") { current().binding.viewAllRentals }
        val list = app.shown<RentalListFragment>().binding.list
        // row gives null until a laid-out row shows the number, so the wait needs both rows to be
        // non-null.
        app.waitFor("both bikes", { app.texts(list) }) { app.row(list, "93011") != null && app.row(list, "93055") != null }
        // a chosen rental is the one the current rental sheet shows
        app.tap("the first bike") { app.row(list, "93011") }
        app.waitFor("its current rental") { current().binding.bikeNumber.text.contains("93011") }
    }

    @Test
    fun aReturnedBikeShowsInTheHistoryWithItsReceiptAndAProblemIsReportedOnIt() {
        val app = SharingApp()
        val sheet = app.nextBike()
        app.rent(sheet, "93011")
        val current = { app.shown<CurrentBikeRentalSheetFragment>() }
        app.waitFor("the rented bike") { current().binding.bikeNumber.text.contains("93011") }
        // the rider shuts the lock, then reloads the rental
        SharingRoutes.lockClosed("93011")
        app.tap("reload") { current().binding.reload }
        app.tap("to the start") { app.shown<EndRentalResultSheetFragment>().binding.toStartBtn }

        // Once the result sheet leads to the start, the aggregation sheet is shown again with its
        // history button.
        app.tap("the history") { app.shown<de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeAggregationSheetFragment>().binding.history }
        val history = app.shown<RentalHistoryFragment>().binding.list
        app.tap("the returned bike") { history.getChildAt(0) }
        val detail = app.shown<RentalHistoryDetailFragment>()
        app.tap("the receipt") { detail.binding.downloadPdf }
        // peek does not consume the intent, so the wait can poll it; nextStartedActivity below
        // then takes it.
        app.waitFor("the receipt's viewer") { shadowOf(app.activity.application).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val viewer = shadowOf(app.activity.application).nextStartedActivity
        assertEquals("application/pdf", viewer.type)
        // the file the viewer is given (the provider's paths: the cache)
        val pdf = File(app.activity.cacheDir, viewer.data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "93011" in pdf)

        // a problem reported on the rental, then its confirmation
        app.tap("report a problem") { detail.binding.problem }
        val report = app.shown<ReportProblemFragment>()
        // Position 0 comes before the first category, so each position is the category's ordinal
        // plus one.
        report.binding.reason.setSelection(ReportProblemCategory.VEHICLE_DAMAGED.ordinal + 1)
        report.binding.detail.setText("Der Sattel ist locker.")
        // The e-mail field fills in from the account, so the test waits for it before sending.
        app.waitFor("the user's e-mail") { report.binding.email.text.toString() == "anna@example.org" }
        app.tap("send") { report.binding.send }
        app.shown<ReportSubmittedFragment>()
        // The last report is read under the SharingRoutes lock.
        val sent = synchronized(SharingRoutes) { SharingRoutes.reports.last() }
        // single() fails unless the routes hold exactly one rental, and the report's rentalId must
        // equal its id.
        assertEquals(SharingRoutes.rentals.values.flatten().single()["id"].asString, sent["rentalId"].asString)
        assertEquals("VAG_RAD", sent["vehicleProvider"].asString)
        assertEquals("Der Sattel ist locker.", sent["details"].asString)
    }
}
