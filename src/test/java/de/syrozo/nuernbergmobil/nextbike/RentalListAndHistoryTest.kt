package de.syrozo.nuernbergmobil.nextbike

import de.syrozo.core.vehicle.data.util.ReportProblemCategory
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel
import de.syrozo.nuernbergmobil.nextbike.view.model.ReportProblemViewModel
import de.syrozo.nuernbergmobil.vehicle.SharingApp
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryDetailViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryViewModel
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** Job 5: the list of current rentals, the history with a receipt PDF, and a problem report on a rental. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class RentalListAndHistoryTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartApp.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartApp.stopServer()
    }

    @Test
    fun listsTheRentalsShowsTheEndedOneWithItsReceiptAndReportsAProblem() {
        val app = SharingApp()
        val first = app.rent("93011")
        val second = app.rent("93055")

        val list = app.viewModel<RentalListViewModel>()
        app.collect(list, list.state)
        list.reload()
        app.awaitUntil("both current rentals") { list.state.value.aggregation?.currentRentals?.map { it.id }?.toSet() == setOf(first, second) }

        // The first bike is returned (by its id, as the return sheet does); the history shows it with its receipt.
        app.viewModel<EndRideViewModel>().run {
            app.collect(this, state)
            getRentalDetail(first)
            app.awaitUntil("the rental to return") { state.value.rental != null }
            returnBike()
        }
        app.awaitUntil("the list without the returned bike") { list.state.value.aggregation?.currentRentals?.map { it.id } == listOf(second) }

        val history = app.viewModel<RentalHistoryViewModel>()
        app.collect(history, history.state)
        history.getRentals(VehicleProvider.VAG_RAD)
        app.awaitUntil("the history") { history.state.value.rentals.isNotEmpty() }
        assertEquals(listOf(first), history.state.value.rentals.map { it.id })

        val detail = app.viewModel<RentalHistoryDetailViewModel>()
        var receipt: File? = null
        detail.getPDF(first) { receipt = it }
        // the file is handed over once the body is copied; ktor's file channel may still be writing it
        app.awaitUntil("the receipt") { receipt?.takeIf { it.exists() }?.readText(Charsets.ISO_8859_1)?.startsWith("%PDF") == true }

        // Report a problem on the ended rental (ReportProblemFragment), then the confirmation.
        detail.changeReportRental(history.state.value.rentals.single())
        val report = app.viewModel<ReportProblemViewModel>()
        val submitted = app.collect(report, report.reportSubmittedState())
        app.awaitUntil("the rental to report") { report.reportRentalState().value?.id == first }
        report.submitReport(first, "Der Sattel ist locker.", ReportProblemCategory.VEHICLE_DAMAGED.value, "anna@example.org")
        app.awaitUntil("the submitted report") { submitted.any { it is State.Idle } }
        val sent = synchronized(SharingRoutes) { SharingRoutes.reports.last() }
        assertEquals(first, sent["rentalId"].asString)
        assertEquals("VAG_RAD", sent["vehicleProvider"].asString)
    }
}
