/*
 * Shows a sheet for a VOI scooter with its per-minute price, start fee, number and battery, plus a
 * rental validation header that leads to code scanning. Data arrives as flows collected through
 * safeLaunchInFragment: the map selection from an optional VehicleDelegate is passed to
 * VoiVehicleInfoSheetViewModel, whose state is rendered, while RentalValidationViewModel state
 * drives the header. Both view models can raise messages, and the `dialog` field keeps at most one
 * of the stored dialogs open. The Back handler is re-registered on each resume so Back pops the
 * navigation stack.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoiVehicleInfoFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.voi.model.VoiVehicleInfoSheetViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class VoiVehicleInfoSheetFragment :
    Hilt_VoiVehicleInfoSheetFragment<VoiVehicleInfoFragmentBinding>(
        R.layout.voi_vehicle_info_fragment
    ) {

    /**
     * The stored underage or error dialog; each new one dismisses the previous first, and
     * onDestroyView dismisses whichever is left.
     */
    private var dialog: Dialog? = null
    private var backCallback: OnBackPressedCallback? = null

    override val binding by viewBinding(VoiVehicleInfoFragmentBinding::bind)

    /**
     * Injected as Optional: when no VehicleDelegate is bound, the map selection is never observed
     * here.
     */
    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    private val viewModel by viewModels<VoiVehicleInfoSheetViewModel>()
    private val validationViewModel by viewModels<RentalValidationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        vehicleDelegate.getOrNull()?.let { delegate ->
            safeLaunchInFragment(delegate.selectedMapObject()) {
                // Null selections are skipped, so the view model keeps its last map object.
                it?.let { viewModel.selectMapObject(it) }
            }
        }

        tutorial.setOnClickListener { parentFragmentManager.show(VoiTutorialFragment()) }

        // Each emission replaces the current dialog with the underage message; the emitted value
        // itself is not read.
        safeLaunchInFragment(validationViewModel.isUnderAge()) {
            val message = getString(R.string.error_vag_underage)
            dialog?.dismiss()
            dialog = view.showMessage(message)
        }
        safeLaunchInFragment(viewModel.error()) {
            dialog?.dismiss()
            dialog = view.showError(it)
        }
        safeLaunchInFragment(viewModel.state) {
            renderUiState(it)
        }
        checkValidation()
    }

    /**
     * Writes the same `loading` view as the validation state in checkValidation, so whichever flow
     * emitted last decides its visibility.
     */
    private fun renderUiState(uiState: VoiVehicleInfoSheetViewModel.VoiVehicleInfoUiState):
            VoiVehicleInfoSheetViewModel.VoiVehicleInfoUiState = with(binding) {
        loading.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE

        // Only the E_SCOOTER entry is read; when `price` is null, the cost and start-fee texts
        // keep whatever they showed before.
        uiState.price?.let { pricing ->
            val costPerMinute = pricing.priceByVehicleType.E_SCOOTER?.rentingFeeCentsPerMinute
            val startFeeCents = pricing.priceByVehicleType.E_SCOOTER?.startFeeCents
            cost.text = getString(
                R.string.cost_info_per_min,
                costPerMinute?.formatPriceWithoutFloatingPoint()
            )
            startFees.text = getString(
                R.string.voi_start_fees_info,
                startFeeCents?.formatPriceWithoutFloatingPoint()
            )
        }
        uiState.voiDetails?.let { details ->
            number.text = resources.getString(R.string.rental_detail_bike_number_placeholder, details.name)
            // A null battery leaves the battery indicator as it was.
            details.battery?.let { batteryLevel.setBattery(it) }
        }

        return uiState
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume, replacing the earlier one, and bound to this fragment's
        // lifecycle, so Back pops the navigation stack instead of running the activity's default
        // handling.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not stay open after the view it was shown from
        // is gone.
        dialog?.dismiss()

        super.onDestroyView()
    }

    private fun checkValidation(): Unit = with(binding) {
        // A LoadingPaymentException gets a message whose retry action runs validatePayment again;
        // any other error is shown through showError. `view?.let` skips showing anything once the
        // fragment has no view.
        safeLaunchInFragment(validationViewModel.error()) {
            when (it) {
                is LoadingPaymentException -> {
                    view?.let { view ->
                        view.showMessage(
                            R.string.error_loading_payments,
                            {
                                validationViewModel.validatePayment()
                            },
                            R.string.try_again
                        )
                    }
                }

                else -> view?.let { view -> view.showError(it) }
            }
        }
        // The provider is set before the header's retry and action callbacks are wired, so their
        // validation calls run for VOI.
        validationViewModel.setProvider(VehicleProvider.VOI)
        rentalValidationHeader.retryPayment {
            validationViewModel.validatePayment()
        }
        rentalValidationHeader.setAction {
            // The scanner opens only from validate's callback, so validate decides when scanning
            // may start.
            validationViewModel.validate {
                parentFragmentManager.show(CodeScanFragment())
            }
        }
        safeLaunchInFragment(validationViewModel.state) { uiState ->
            uiState.run {
                loading.visibility = if (isLoading) View.VISIBLE else View.GONE

                // The last flag is always false on this screen.
                rentalValidationHeader.setValidation(
                    isLoggedIn,
                    isMissingData,
                    isMissingPayment,
                    errorPayment,
                    false,
                )
            }
        }
    }
}
