package de.syrozo.nuernbergmobil.vehicle

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import com.google.gson.JsonObject
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.vag.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.SharingRoutes
import stubs.TicketingRoutes

/**
 * The app as it starts (MainActivity under AppApplication, on the stand-in server that StartApp points it at),
 * with the view models as its injector hands them to the sharing screens, and Anna signed in through the login.
 */
class SharingApp {
    val activity: MainActivity

    init {
        synchronized(SharingRoutes) {
            SharingRoutes.rentals.clear()
            SharingRoutes.reservations.clear()
            SharingRoutes.agreedTariff.clear()
            SharingRoutes.addedMinutes.clear()
            SharingRoutes.usedMinutes.clear()
        }
        // Anna's credit card, as the payment page registers it when she adds one.
        synchronized(TicketingRoutes) {
            TicketingRoutes.paymentMethods["user-anna"] = mutableListOf(JsonObject().apply {
                addProperty("id", "pm-anna-cc")
                addProperty("type", "registered")
                addProperty("registeredType", "CC")
                addProperty("labelCut", "CC /****1234")
                addProperty("favorite", true)
            })
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(1_000)
        val login = viewModel<LoginViewModel>()
        login.setName("anna@example.org")
        login.setPassword("Geheim123!")
        var signedIn = false
        login.login(false, { signedIn = true }, { signedIn = true })
        awaitUntil("the sign-in") { signedIn }
    }

    /** The view model of a screen; screens shown again get new ones, under another [key]. */
    inline fun <reified T : ViewModel> viewModel(key: String = ""): T = ViewModelProvider(activity)["${T::class.java.name}:$key", T::class.java]

    /** Collects [flow] in [model]'s scope, as a screen does while it is shown. */
    fun <T> collect(model: ViewModel, flow: Flow<T>): MutableList<T> =
        mutableListOf<T>().also { seen -> model.viewModelScope.launch { flow.collect { seen += it } } }

    fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what; rentals: ${SharingRoutes.rentals}", condition())
    }

    /** The aggregation sheet of [provider] as it opens: the rentals server's prices, free minutes and rentals. */
    fun openAggregation(provider: VehicleProvider): VehicleAggregationSheetViewModel =
        viewModel<VehicleAggregationSheetViewModel>(provider.value).also {
            collect(it, it.state)
            it.setProvider(provider)
            it.reload()
            awaitUntil("the aggregation") { it.state.value.currentAggregations != null }
        }

    /** Rents the vehicle of a typed [code] with the first payment method, agreeing to the tariff; its rental id. */
    fun rent(code: String): String {
        openAggregation(if (code.length > 4) VehicleProvider.VAG_RAD else VehicleProvider.VOI)
        val type = viewModel<VehicleTypeViewModel>(code)
        val typeState = collect(type, type.state)
        type.getVehicleDetails(code)
        awaitUntil("the vehicle $code") { typeState.lastOrNull()?.vehicle != null }
        type.setVehicle(typeState.last().vehicle!!)
        val detail = viewModel<RentalDetailViewModel>(code)
        collect(detail, detail.getState())
        awaitUntil("the vehicle and a payment method") { detail.getState().value.vehicle?.code == code && detail.selectedPayment() != null }
        detail.rentVehicle(tariffVersion = 2)
        awaitUntil("the rental of $code") { (detail.rentalId().value as? State.Idle)?.data != null }
        return (detail.rentalId().value as State.Idle).data!!
    }
}
