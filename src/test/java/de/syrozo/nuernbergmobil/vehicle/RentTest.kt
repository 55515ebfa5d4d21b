package de.syrozo.nuernbergmobil.vehicle

import de.syrozo.nuernbergmobil.vehicle.util.CameraQRAnalyzer
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import de.torvero.common.data.State
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.SharingRoutes

/** Job 3, rent: a scanned cargo-bike code, its notice, the rental detail with payment and tariff consent, the started rental. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AppApplication::class,
    instrumentedPackages = ["com.mapbox.mapboxsdk", "com.google.mlkit.vision.barcode"],
    shadows = [ShadowBarcodeScanning::class],
)
class RentTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartApp.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartApp.stopServer()
    }

    @Test
    fun aScannedCargoBikeIsRentedAfterTheNoticeAndTheTariffConsent() {
        val app = SharingApp()
        app.openAggregation(VehicleProvider.VAG_RAD)
        val scan = app.viewModel<VehicleTypeViewModel>()
        val scanned = app.collect(scan, scan.state)
        // The camera shows the bike's QR code to the scanner's analyzer; CodeScanFragment sends a nextbike link whole.
        val frame = CameraFrame("https://nxtb.it/93120")
        val read = mutableListOf<String>()
        CameraQRAnalyzer { read += it }.analyze(frame.imageProxy)
        app.awaitUntil("the read code and the released frame") { read.isNotEmpty() && frame.closed }
        scan.vehicleScan(read.single())
        app.awaitUntil("the scanned vehicle") { scanned.lastOrNull()?.vehicle != null }
        val vehicle = scanned.last().vehicle!!
        assertEquals(VehicleType.CARGO_BIKE, vehicle.type)
        // A cargo bike without a journey shows the notice first (CodeScanFragment), until the user opts out.
        assertFalse(scan.shouldSkipCargoNotice())
        scan.setVehicle(vehicle)

        val detail = app.viewModel<RentalDetailViewModel>()
        app.collect(detail, detail.getState())
        app.awaitUntil("the rental detail with prices and a payment method") {
            detail.getState().value.let { it.vehicle == vehicle && it.priceInfo != null } && detail.selectedPayment() != null
        }
        assertEquals(20, detail.getState().value.priceInfo!!.vagRad.priceByVehicleType.CARGO_BIKE!!.rentingFeeCentsPerMinute)

        // Without the consent to the current tariff the server asks for it, which opens the tariff screen.
        detail.rentVehicle()
        app.awaitUntil("the tariff question") { detail.rentalId().value is State.Error }
        assertEquals(ApiException.AgreeVagRadTariff, (detail.rentalId().value as State.Error).error.realException())

        // NextBikePriceIncreaseFragment answers with the tariff version the user agreed to.
        detail.rentVehicle(tariffVersion = 2)
        app.awaitUntil("the started rental") { (detail.rentalId().value as? State.Idle)?.data != null }
        val rentalId = (detail.rentalId().value as State.Idle).data!!
        val started = synchronized(SharingRoutes) { SharingRoutes.rentals.values.flatten().single { it["id"].asString == rentalId } }
        assertEquals("93120", started["vehicle"].asJsonObject["id"].asString)
        assertEquals("OPEN", started["state"].asString)
    }
}
