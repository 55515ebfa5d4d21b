package de.syrozo.nuernbergmobil.vehicle

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikePriceIncreaseFragment
import de.syrozo.nuernbergmobil.vehicle.util.CameraQRAnalyzer
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalNoticeFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleManualInputFragment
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
import stubs.SharingRoutes

/** Rent: a scanned or typed cargo-bike code, its notice, the rental detail with payment and tariff consent, the started rental. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AppApplication::class,
    instrumentedPackages = ["com.mapbox.mapboxsdk", "com.google.mlkit.vision.barcode"],
    shadows = [ShadowBarcodeScanning::class],
)
class RentTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun aTypedCargoBikeIsRentedAfterItsNoticeAndTheTariffConsent() {
        val app = SharingApp()
        val sheet = app.nextBike()
        app.tap("the scan action") { sheet.view?.findViewById(R.id.scan) }
        app.tap("the manual input") { app.shown<CodeScanFragment>().binding.actionSwitchToManual }
        val input = app.shown<VehicleManualInputFragment>()
        assertFalse(input.binding.next.isEnabled)
        input.binding.vehicleCode.setText("93120")
        app.tap("the code's next") { input.binding.next }

        // A cargo bike without a journey shows its notice first; its next button waits five seconds.
        val notice = app.shown<RentalNoticeFragment>()
        assertFalse(notice.binding.next.isEnabled)
        app.settle(5_000)
        app.tap("the notice's next") { notice.binding.next }

        val detail = app.rentalDetail()
        assertEquals(app.activity.getString(R.string.cargo_bike_rental_detail_title), detail.binding.toolbar.title)
        assertTrue(detail.binding.bikeHeader.bikeNumber.text.contains("93120"))
        app.tap("the rental's next") { detail.binding.nextBtn }
        app.alert("the credit card hint", DialogInterface.BUTTON_POSITIVE)

        // Without the consent to the current tariff the server asks for it, which opens the tariff screen.
        val tariff = app.shown<NextBikePriceIncreaseFragment>()
        assertFalse(tariff.binding.submit.isEnabled)
        tariff.binding.agreeChangePrice.isChecked = true
        app.tap("the tariff consent") { tariff.binding.submit }

        // The started rental: the sheet moves on to the current rental of the bike.
        app.waitFor("the rented bike") { app.shown<CurrentBikeRentalSheetFragment>().binding.bikeNumber.text.contains("93120") }
        val started = synchronized(SharingRoutes) { SharingRoutes.rentals.values.flatten().single() }
        assertEquals("93120", started["vehicle"].asJsonObject["id"].asString)
        assertEquals("OPEN", started["state"].asString)
    }

    @Test
    fun aScannedCodeLeadsFromTheScannerToTheBikesNotice() {
        val app = SharingApp()
        val sheet = app.nextBike()
        app.tap("the scan action") { sheet.view?.findViewById(R.id.scan) }
        val scanner = app.shown<CodeScanFragment>()
        // CameraX has no camera under Robolectric, so its analysis never runs: the camera's frame goes to the
        // scanner's analyzer, and the code it reads to the scanner's view model as the analyzer's callback in
        // CodeScanFragment.startCamera hands it on (a nextbike link whole).
        val frame = CameraFrame("https://nxtb.it/93120")
        val read = mutableListOf<String>()
        CameraQRAnalyzer { read += it }.analyze(frame.imageProxy)
        app.waitFor("the read code and the released frame") { read.isNotEmpty() && frame.closed }
        ViewModelProvider(scanner)[VehicleTypeViewModel::class.java].vehicleScan(read.single())
        app.shown<RentalNoticeFragment>()
        assertFalse(scanner.isAdded)
    }
}
