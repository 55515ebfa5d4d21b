package de.syrozo.nuernbergmobil.vehicle

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.syrozo.core.registerAnnasCard
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeAggregationSheetFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikePriceIncreaseFragment
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalDetailFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleManualInputFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiAggregationSheetFragment
import de.torvero.multi_modal.MultiModalDashboard
import de.torvero.vag.R
import de.torvero.vag.start.MainScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import stubs.SharingRoutes

/**
 * The app as its user has it ([MainScreen]), with Anna signed in unless told not (her credit card registered), on
 * the multimodal tab, whose dashboard leads to the sharing sheets; the rentals server starts empty.
 */
class SharingApp(signIn: Boolean = true) : MainScreen(reset()) {
    companion object {
        /** Empties the rentals server and gives Anna her credit card, before the app starts. */
        private fun reset(): Nothing? {
            synchronized(SharingRoutes) {
                SharingRoutes.rentals.clear()
                SharingRoutes.reservations.clear()
                SharingRoutes.agreedTariff.clear()
                SharingRoutes.addedMinutes.clear()
                SharingRoutes.usedMinutes.clear()
            }
            registerAnnasCard()
            return null
        }
    }

    init {
        if (signIn) signIn()
    }

    private fun signIn() {
        val login = viewModel<LoginViewModel>()
        login.setName("anna@example.org")
        login.setPassword("Geheim123!")
        var signedIn = false
        val errors = collect(login, login.error())
        login.login(false, { signedIn = true }, { signedIn = true })
        waitFor("the sign-in", { errors }) { signedIn }
    }

    /** The view model of a screen as the injector hands it out; screens shown again get new ones, under another [key]. */
    inline fun <reified T : ViewModel> viewModel(key: String = ""): T = ViewModelProvider(activity)["${T::class.java.name}:$key", T::class.java]

    /** Collects [flow] in [model]'s scope, as a screen does while it is shown. */
    fun <T> collect(model: ViewModel, flow: Flow<T>): MutableList<T> =
        mutableListOf<T>().also { seen -> model.viewModelScope.launch { flow.collect { seen += it } } }

    /** The navigation of the dashboard and the sheets it leads to. */
    val sheets: NavController get() = Navigation.findNavController(activity, R.id.fragmentContainer)

    /** Taps the dashboard's quick link [link] and waits for the sheet [F] it opens. */
    inline fun <reified F : Fragment> quickLink(link: Int): F {
        shown<MultiModalDashboard>().requireView().findViewById<View>(link).performClick()
        return shown()
    }

    fun nextBike(): NextBikeAggregationSheetFragment = quickLink(R.id.quick_link_next_bike)
    fun voi(): VoiAggregationSheetFragment = quickLink(R.id.quick_link_voi)

    /** Waits until [view] is shown and taps it. */
    fun tap(what: String, view: () -> View?) {
        waitFor(what, { "${view()} on ${sheets.currentDestination}" }) { view()?.let { it.isShown && it.isEnabled } == true }
        view()!!.performClick()
        settle()
    }

    /** The alert shown last, once it shows (the platform's or AppCompat's); [button] taps one of its buttons. */
    fun alert(what: String, button: Int? = null): Dialog {
        val alert = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && (it is AlertDialog || it is android.app.AlertDialog) } }
        waitFor(what, { ShadowDialog.getLatestDialog() }) { alert() != null }
        val dialog = alert()!!
        button?.let { ((dialog as? AlertDialog)?.getButton(it) ?: (dialog as android.app.AlertDialog).getButton(it)).performClick(); settle() }
        return dialog
    }

    fun message(dialog: Dialog): String = texts(dialog.window!!.decorView).joinToString(" | ")

    /** The rental detail once it shows its vehicle and has chosen a payment method. */
    fun rentalDetail(): RentalDetailFragment = shown<RentalDetailFragment>().also { detail ->
        val model = ViewModelProvider(detail)[RentalDetailViewModel::class.java]
        waitFor("the vehicle and a payment method") { detail.binding.nextBtn.hasOnClickListeners() && model.selectedPayment() != null }
    }

    /**
     * Rents the vehicle of [code] (no cargo bike) as its user does: the scan action of the sheet [from] (the
     * aggregation's header unless told), the typed code, the rental detail with her credit card (confirming its
     * hint), the tariff consent where asked for.
     */
    fun rent(from: Fragment, code: String, scan: Int = R.id.scan) {
        tap("the scan action") { from.view?.findViewById(scan) }
        tap("the manual input") { shown<CodeScanFragment>().binding.actionSwitchToManual }
        shown<VehicleManualInputFragment>().binding.vehicleCode.setText(code)
        tap("the code's next") { shown<VehicleManualInputFragment>().binding.next }
        val detail = rentalDetail()
        tap("the rental's next") { detail.binding.nextBtn }
        // the credit card's hint on the reserved amount, once per vehicle type
        if ((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true) alert("the credit card hint", DialogInterface.BUTTON_POSITIVE)
        waitFor("the rental or the tariff question") {
            !detail.isAdded || fragments().any { it is NextBikePriceIncreaseFragment && it.isResumed }
        }
        fragments().filterIsInstance<NextBikePriceIncreaseFragment>().lastOrNull { it.isResumed }?.binding?.run {
            agreeChangePrice.isChecked = true
            tap("the tariff consent") { submit }
        }
        waitFor("the started rental") { !detail.isAdded }
        // the app goes back to the dashboard and on through the provider's sheet to the current rental
        settle(1_000)
        waitFor("the current rental's sheet", { sheets.currentDestination }) {
            sheets.currentDestination?.id in listOf(R.id.currentBikeRentalFragment, R.id.currentVoiRentalFragment)
        }
    }
}
