/*
 * Shows a rental vehicle's header, prices, terms and payment choices, and starts a rental once the
 * user confirms a payment. Three view-model flows drive it. The rental-id flow either closes the
 * screen or opens the tariff-agreement screen. The payment-provider flow fills the adapter or
 * shows a retry panel. The UI-state flow renders the vehicle and its prices. Tapping next goes
 * through checkPayment, which may show a notice before calling rentVehicle, and PayPal first
 * collects device data. One errorDialog field is shared, so most new errors replace the previous
 * dialog, and it is dismissed when the view is destroyed.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithCancel
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.PriceInfo
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.common.vehicle.view.model.IntermodalViewModel
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.braintree.PayPalViewModel
import de.syrozo.nuernbergmobil.core.push.areNotificationsEnabled
import de.syrozo.nuernbergmobil.core.push.pushSettingIntent
import de.syrozo.nuernbergmobil.databinding.RentalDetailFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikePriceIncreaseFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PaymentPurchaseAdapter
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailUiState
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel

import java.util.Optional

import javax.inject.Inject

import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class RentalDetailFragment : Hilt_RentalDetailFragment<RentalDetailFragmentBinding>(R.layout.rental_detail_fragment) {

    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    override val binding by viewBinding(RentalDetailFragmentBinding::bind)
    private val viewModel by viewModels<RentalDetailViewModel>()
    private val payPalViewModel by viewModels<PayPalViewModel>()
    private val intermodalViewModel by activityViewModels<IntermodalViewModel>()
    /**
     * Holds the last error or message dialog so a newer one can dismiss it and onDestroyView can
     * close it.
     */
    private var errorDialog: Dialog? = null
    /**
     * Adapter clicks only forward to the view model, which keeps the selected payment that
     * checkPayment later reads.
     */
    private val listAdapter = PaymentPurchaseAdapter(
        onPaymentClicked = { viewModel.selectPayment(it) },
        onAddClicked = { viewModel.addPayment() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener {
                dismiss()
            }
        }
        binding.paymentProvider.adapter = listAdapter
        // The same string serves as request key and bundle key; when the tariff screen returns a
        // result, the rental is retried with the agreed tariff version (Bundle.getInt gives 0 if
        // the key is missing).
        setFragmentResultListener("AGREE_VAG_RAD_TARIFF") { _, bundle ->
            viewModel.rentVehicle(
                tariffVersion = bundle.getInt("AGREE_VAG_RAD_TARIFF"),
                intermodalRoute = intermodalViewModel.routeDetails(),
            )
        }
        // Reacts to the outcome of rentVehicle; each of the rentVehicle calls below reports
        // through this flow.
        safeLaunchInFragment(this, viewModel.rentalId()) { state ->
            when (state) {
                is State.Error -> {
                    // This one API error is not shown as a dialog but opens the price-increase
                    // screen, whose result comes back through the listener above.
                    if (state.error.realException() is ApiException.AgreeVagRadTariff) {
                        parentFragmentManager.show(NextBikePriceIncreaseFragment())
                    } else {
                        errorDialog?.dismiss()
                        errorDialog = view?.showError(state.error)
                    }
                }

                is State.Idle -> {
                    // An Idle state without an id does nothing; only a non-null rental id closes
                    // the screen.
                    state.data?.let { rentalId ->
                        if (intermodalViewModel.routeDetails() == null) {
                            // Reads the current UI-state value directly; if the vehicle or its
                            // type is null, no follow-up opens, but the screen is still dismissed.
                            viewModel.getState().value.vehicle?.type?.let {
                                vehicleDelegate.getOrNull()?.showVoiOrNextBike(type = it, id = rentalId)
                            }
                        }
                        dismiss()
                    }
                }

                is State.Loading -> {
                    // Do nothing
                }
            }
        }

        // Every emission hides the error panel first, so it stays visible only while the latest
        // state is a LoadingPaymentException.
        safeLaunchInFragment(this, viewModel.paymentProviders()) { state ->
            binding.paymentError.root.isVisible = false
            when (state) {
                is State.Error -> {
                    if (state.error is LoadingPaymentException) {
                        binding.paymentError.root.isVisible = true
                        binding.expressPaymentGroupTitle.isVisible = false
                        binding.paymentProvider.isVisible = false
                    } else {
                        errorDialog?.dismiss()
                        errorDialog = view?.showError(state.error)
                    }
                }
                is State.Loading -> {
                    binding.expressPaymentGroupTitle.isVisible = false
                }
                is State.Idle -> {
                    binding.expressPaymentGroupTitle.isVisible = true
                    binding.paymentProvider.isVisible = true
                    // The pair's first value is the provider list and its second is passed as the
                    // current selection; null data gives an empty list with no selection.
                    listAdapter.setData(state.data?.first ?: emptyList(), state.data?.second)
                }
            }
        }

        binding.pushSetting.setOnClickListener {
            context?.let { safeContext ->
                startActivity(safeContext.pushSettingIntent())
            }
        }
        // Retry reloads payments, and the result arrives again through the payment-provider flow
        // above.
        binding.paymentError.retry.setOnClickListener {
            viewModel.loadPayment()
        }

        // Sets the toggle once here, and onResume sets it again after the user returns from the
        // system settings.
        setNotificationToggle()

        safeLaunchInFragment(this, viewModel.getState(), ::renderUiState)
    }

    /**
     * Only the loading indicator is updated unless both vehicle and priceInfo are present; the
     * input is returned unchanged.
     */
    private fun renderUiState(uiState: RentalDetailUiState): RentalDetailUiState {
        binding.loading.isVisible = uiState.isLoading
        val vehicle = uiState.vehicle
        val priceInfo = uiState.priceInfo
        if (vehicle != null && priceInfo != null) {
            // The listener is replaced on every render, so it always captures the latest vehicle.
            binding.nextBtn.setOnClickListener { checkPayment(vehicle) }
            binding.voiHeader.root.isVisible = vehicle.provider == VehicleProvider.VOI
            binding.bikeHeader.root.isVisible = vehicle.provider == VehicleProvider.VAG_RAD
            // E_CARGO_BIKE uses the CARGO_BIKE prices. UNKNOWN fills no header, but the title and
            // terms below are still set.
            when (vehicle.type) {
                VehicleType.E_SCOOTER -> populateVoiInfo(vehicle, priceInfo.voi.priceByVehicleType.E_SCOOTER)
                VehicleType.CARGO_BIKE, VehicleType.E_CARGO_BIKE -> populateBikeInfo(vehicle, priceInfo.vagRad.priceByVehicleType.CARGO_BIKE)
                VehicleType.BIKE -> populateBikeInfo(vehicle, priceInfo.vagRad.priceByVehicleType.BIKE)
                VehicleType.UNKNOWN -> Unit
            }
            populateVehicleInfo(vehicle)
        }
        return uiState
    }

    /**
     * The branch order matters: a missing selection, then company budget, then PayPal, then
     * everything else, with the credit-card hint applying only inside the last branch.
     */
    private fun checkPayment(vehicle: Vehicle) {
        val provider = viewModel.selectedPayment()
        // No payment selected
        if (provider == null) {
            errorDialog = binding.root.showMessage(R.string.error_please_select_payment)
        } else if (provider.type == PaymentType.companybudget) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.notice)
                .setMessage(R.string.company_budget_reservation_note)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.rentVehicle(
                        intermodalRoute = intermodalViewModel.routeDetails(),
                    )
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else if (provider.registeredType == PaymentType.PAYPAL_BILLING_AGREEMENT) {
            // The PayPal hint is tracked per vehicle type and recorded inside rentalWithPayPal, so
            // either path marks it as shown.
            if (!viewModel.didShowPayPalInfo(vehicle.type)) {
                binding.root.showMessageWithCancel(
                    getString(R.string.payment_methods_pay_reserve_attention_hint),
                ) {
                    rentalWithPayPal(vehicle)
                }
            } else {
                rentalWithPayPal(vehicle)
            }
        } else {
            // Only a registered CC type whose hint has not yet been shown for this vehicle type
            // gets the hint; all other types rent directly.
            if (!viewModel.didShowCreditCardInfo(vehicle.type) && provider.registeredType == PaymentType.CC) {
                binding.root.showMessageWithCancel(
                    getString(R.string.payment_methods_pay_reserve_attention_hint),
                ) {
                    // Recorded before renting so the hint is not shown again for this vehicle
                    // type.
                    viewModel.showedCreditCardInfo(vehicle.type)
                    viewModel.rentVehicle(
                        intermodalRoute = intermodalViewModel.routeDetails(),
                    )
                }
            } else {
                viewModel.rentVehicle(
                    intermodalRoute = intermodalViewModel.routeDetails(),
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh the push notification toggle.
        setNotificationToggle()
    }

    private fun setNotificationToggle() {
        // A null context counts as not enabled, so the toggle is unchecked.
        binding.pushSetting.isChecked = context?.areNotificationsEnabled() == true
        // show the hint only while notifications are disabled, and never for e-scooters
        binding.pushSetting.isVisible = context?.areNotificationsEnabled() == false && viewModel.getState().value.vehicle?.type != VehicleType.E_SCOOTER
    }

    override fun onDestroyView() {
        // Closes any open dialog before the view goes away, so it does not outlive the fragment's
        // view.
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Sets the title and the terms text with link handling; the returned view is not used by
     * renderUiState.
     */
    private fun populateVehicleInfo(vehicle: Vehicle): TextView {
        binding.toolbar.title = getString(
            when (vehicle.type) {
                is VehicleType.BIKE -> R.string.bike_rental_detail_title
                is VehicleType.CARGO_BIKE -> R.string.cargo_bike_rental_detail_title
                is VehicleType.E_CARGO_BIKE -> R.string.cargo_bike_rental_detail_title
                is VehicleType.E_SCOOTER -> R.string.voi_rental_detail_title
                is VehicleType.UNKNOWN -> R.string.bike_rental_detail_title
            },
        )
        val freeMinutes = binding.freeMinutes
        // Any focus change, gained or lost, clears an error shown on this view.
        freeMinutes.setOnFocusChangeListener { _, _ -> freeMinutes.error = null }

        // Tapped links in the terms text are opened through openUrl instead of the default link handling.
        val linkString = getString(
            if (vehicle.type == VehicleType.E_SCOOTER) R.string.voi_rental_terms else R.string.nextbike_rental_terms,
        )
        freeMinutes.setHtml(linkString)
        // Replaces the default link movement so that a tapped URL opens through openUrl.
        freeMinutes.movementMethod = object : LinkMovementMethod() {
            @Suppress("ReturnCount")
            override fun onTouchEvent(
                widget: TextView,
                buffer: Spannable,
                event: MotionEvent,
            ): Boolean {
                // Only the finger-up event triggers a link; down, move and cancel keep the default
                // behaviour.
                if (event.action != MotionEvent.ACTION_UP) {
                    return super.onTouchEvent(widget, buffer, event)
                }

                // Converts view coordinates to text-layout coordinates; for example, x 120 with
                // left padding 16 and scrollX 0 gives 104.
                var x = event.x.toInt()
                var y = event.y.toInt()

                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                // Finds the line at the touched height, then the character offset nearest to x on
                // that line.
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Spans covering exactly that offset; if there are several, the first is opened
                // and the event is consumed.
                val links = buffer.getSpans(off, off, URLSpan::class.java)
                return if (links.isNotEmpty()) {
                    links[0].url.openUrl(freeMinutes.context)
                    true
                } else {
                    super.onTouchEvent(widget, buffer, event)
                }
            }
        }
        return freeMinutes
    }

    /**
     * Fills the scooter header; a null price leaves the fee format arguments null.
     */
    private fun populateVoiInfo(
        vehicle: Vehicle,
        price: PriceInfo?,
    ) {
        binding.voiHeader.vehicleCode.text = getString(R.string.vehicle_rental_detail_number_placeholder, vehicle.code)
        binding.voiHeader.voiStartFees.setHtml(getString(R.string.start_fees, price?.startFeeCents?.formatPriceWithoutFloatingPoint()))
        binding.voiHeader.voiFeesPerMin.setHtml(getString(R.string.fees_per_min, price?.rentingFeeCentsPerMinute?.formatPriceWithoutFloatingPoint()))
        // With no battery value, the battery view is left as it was.
        vehicle.battery?.let { binding.voiHeader.batteryLevel.setBattery(it) }
    }

    private fun populateBikeInfo(
        vehicle: Vehicle,
        price: PriceInfo?,
    ) {
        binding.bikeHeader.bikeNumber.text = getString(R.string.vehicle_rental_detail_number_placeholder, vehicle.code)
        // The start-fee row is hidden when there is no price or the fee is 0, though its text is
        // still set.
        binding.bikeHeader.vehicleStartFees.isVisible = price != null && price.startFeeCents > 0
        binding.bikeHeader.vehicleStartFees.text.setHtml(getString(R.string.start_fees, price?.startFeeCents?.formatPriceWithoutFloatingPoint()))
        binding.bikeHeader.vehicleFeesPerMin.text.setHtml(getString(R.string.fees_per_min, price?.rentingFeeCentsPerMinute?.formatPriceWithoutFloatingPoint()))
        binding.bikeHeader.bannerIcon.setImageResource(
            if (vehicle.type is VehicleType.BIKE) {
                R.drawable.ic_bike_riding
            } else {
                R.drawable.ic_cargo_bike_riding
            },
        )
        binding.bikeHeader.vagNumberTitle.text = if (vehicle.type is VehicleType.BIKE) {
            getString(R.string.bike_rental_detail_number_title)
        } else {
            getString(R.string.cargo_bike_rental_detail_number_title)
        }
        // Only CARGO_BIKE shows the extra details; E_CARGO_BIKE shares the cargo icon and title
        // but not this section.
        binding.bikeHeader.cargoExtraDetails.isVisible = vehicle.type is VehicleType.CARGO_BIKE
        // The text changes only when a service fee is present; otherwise the section keeps its
        // earlier text.
        price?.potentialServiceFeeCents?.formatPriceWithoutFloatingPoint()?.let {
            binding.bikeHeader.cargoExtraDetails.text.text = getString(
                R.string.cargobike_extra_details_text,
                it,
            )
        }
    }

    /**
     * Marks the PayPal hint as shown, then collects device data; the loading indicator follows the
     * callback, and the data is passed into rentVehicle.
     */
    private fun rentalWithPayPal(vehicle: Vehicle) {
        viewModel.showedPayPalInfo(vehicle.type)
        payPalViewModel.collectDeviceData(
            requireContext(),
            renderLoading = { binding.loading.isVisible = it },
            renderError = { errorDialog = binding.root.showError(it) },
            handleDeviceData = { deviceData ->
                viewModel.rentVehicle(
                    deviceData = deviceData,
                    intermodalRoute = intermodalViewModel.routeDetails(),
                )
            },
        )
    }
}
