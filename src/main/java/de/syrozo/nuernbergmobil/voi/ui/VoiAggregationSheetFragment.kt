/*
 * Shows the Voi e-scooter sheet. It renders the start fee, the per-minute price and the free
 * minutes from the aggregation view model, and runs the history, voucher, account and code-scan
 * actions through the rental validation view model. The aggregation state drives the pricing text
 * and the jump to a current rental. The validation state drives the validation header, and both
 * states together decide the shared loading indicator. Dialogs opened for errors, messages and
 * vouchers are kept in fields so that onPause and onDestroy can dismiss them.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.core.view.ui.VoucherDialog
import de.syrozo.nuernbergmobil.databinding.VoiAggregationSheetFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationUiState
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment

@AndroidEntryPoint
class VoiAggregationSheetFragment :
    Hilt_VoiAggregationSheetFragment<VoiAggregationSheetFragmentBinding>(R.layout.voi_aggregation_sheet_fragment) {

    override val binding by viewBinding(VoiAggregationSheetFragmentBinding::bind)
    internal val viewModel: VehicleAggregationSheetViewModel by viewModels()
    private val validationViewModel: RentalValidationViewModel by viewModels()

    /**
     * Built once in onViewCreated and shown again for each added-minutes notice, with its message
     * replaced every time.
     */
    private var notifyDialog: AlertDialog? = null
    /**
     * Holds the last voucher dialog so a repeated tap does not stack a second one while it is
     * showing.
     */
    private var redeemDialog: Dialog? = null
    /**
     * Holds only the most recent error or message dialog. Each new one overwrites the reference,
     * so an older dialog still showing is not dismissed on pause.
     */
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = binding.run {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProvider(VehicleProvider.VOI)
        // Only the title and the OK button are set here. The message is set later, in
        // notifyAddedMinutes.
        notifyDialog = AlertDialog.Builder(view.context).setTitle(R.string.redeem_voucher)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create()

        history.setOnClickListener {
            validationViewModel.validate {
                parentFragmentManager.show(RentalHistoryFragment.newInstance(false, VehicleProvider.VOI))
            }
        }

        voucher.setOnClickListener {
            validationViewModel.validate {
                // Only open a new redeem dialog if none is currently showing
                if (redeemDialog == null || redeemDialog?.isShowing == false)
                    // The callback redeems the code for Provider.VOI and then dismisses through
                    // the field, which holds the value returned by show().
                    redeemDialog = VoucherDialog(it.context, { code: String ->
                        viewModel.redeemVoucher(code, Provider.VOI)
                        redeemDialog?.dismiss()
                    }, false).show()
            }
        }
        connect.setOnClickListener {
            // Passes an explicit empty list, whereas the other actions call validate with only the
            // callback.
            validationViewModel.validate(emptyList()) {
                parentFragmentManager.show(AccountModalFragment.newInstance(R.id.companyAccountFragment))
            }
        }

        tutorial.setOnClickListener {
            parentFragmentManager.show(VoiTutorialFragment())
        }

        // Sets up validation collection and the header before the aggregation flows below are
        // collected.
        checkValidation()

        safeLaunchInFragment(this@VoiAggregationSheetFragment, viewModel.state, ::renderUiState)
        safeLaunchInFragment(this@VoiAggregationSheetFragment, viewModel.error()) {
            dialog = view.showError(it)
        }

        safeLaunchInFragment(this@VoiAggregationSheetFragment, validationViewModel.isUnderAge()) {
            dialog = view.showMessage(
                getString(R.string.error_vag_underage)
            )
        }

        safeLaunchInFragment(this@VoiAggregationSheetFragment, viewModel.notifyAddedMinutes()) {
            notifyAddedMinutes(it.toString())
        }
    }

    private fun renderUiState(
        uiState: VehicleAggregationUiState
    ) = binding.run {
        // The validation collector in checkValidation uses the same expression, so whichever emits
        // last still shows the spinner if either model is loading. For example, aggregation not
        // loading but validation loading gives VISIBLE.
        loading.visibility =
            if (uiState.isLoading || validationViewModel.state.value.isLoading) View.VISIBLE else View.GONE

        uiState.currentAggregations?.let { currentAggregations ->
            val voiData = currentAggregations.priceInfos.voi.priceByVehicleType.E_SCOOTER
            // Null when there is no e-scooter entry. A null fee is then passed to the formatted
            // string, but the view is hidden below.
            val startFee = voiData?.startFeeCents
            startFees.text = getString(R.string.start_fee, startFee?.formatPriceWithoutFloatingPoint())
            // The start fee is hidden when it is 0 or null (no e-scooter entry).
            startFees.visibility = if (startFee == null || startFee == 0) View.GONE else View.VISIBLE

            val cents = voiData?.rentingFeeCentsPerMinute

            val freeM = currentAggregations.freeMinutes.VOI
            // Zero free minutes shows the plain per-minute price plus the subscription hint. For
            // example, 5 free minutes shows "5" on the second line and the price after the free
            // minutes on the third.
            if (freeM == 0) {
                secondLine.text =
                    getString(R.string.cost_info_per_min, cents?.formatPriceWithoutFloatingPoint())
                thirdLine.text = getString(R.string.voi_free_min_abo)
            } else {
                secondLine.text =
                    getString(R.string.aggregation_free_minutes_placeholder, freeM.toString())
                thirdLine.text =
                    getString(R.string.cost_after_free_min, cents?.formatPriceWithoutFloatingPoint())
            }
        }

        // Checked on every state emission, so each emission with current rentals calls
        // safeNavigate again.
        if (uiState.currentAggregations?.currentRentals?.isNotEmpty() == true)
            findNavController().safeNavigate(
                VoiAggregationSheetFragmentDirections.showCurrentRental()
            )
        // Makes the run block, and so renderUiState, evaluate to the rendered state.
        uiState
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(true)
        // Reloads on every resume so that prices, free minutes and current rentals refresh when
        // the user returns to the sheet.
        viewModel.reload()
    }

    override fun onPause() {
        // Dismisses before super.onPause so that no dialog stays up once the fragment is no longer
        // in the foreground.
        notifyDialog?.dismiss()
        redeemDialog?.dismiss()
        dialog?.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        // Repeats the dismissal for dialogs created after the last pause.
        notifyDialog?.dismiss()
        redeemDialog?.dismiss()
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun notifyAddedMinutes(minutes: String) {
        // The message must be set before show(), because the single dialog instance is reused for
        // each notice.
        notifyDialog?.setMessage(
            getString(R.string.voucher_minutes_added, minutes)
        )
        notifyDialog?.show()
    }

    private fun checkValidation() {
        binding.run {
            safeLaunchInFragment(this@VoiAggregationSheetFragment, validationViewModel.error()) { error ->
                if (error is LoadingPaymentException) {
                    // Fragment.view is nullable here. If it is null, no dialog is shown and the
                    // field becomes null.
                    dialog = view?.showMessage(R.string.error_loading_payments,
                        { validationViewModel.validatePayment() },
                        R.string.try_again
                    )
                } else {
                    dialog = view?.showError(error)
                }
            }

            // The provider is set after the error collector starts but before the state collector
            // below.
            validationViewModel.setProvider(VehicleProvider.VOI)
            rentalValidationHeader.retryPayment { validationViewModel.validatePayment() }
            rentalValidationHeader.apply {
                setAction {
                    validationViewModel.validate {
                        parentFragmentManager.show(CodeScanFragment())
                    }
                }

                safeLaunchInFragment(this@VoiAggregationSheetFragment, validationViewModel.state) {
                    loading.visibility =
                        if (it.isLoading || viewModel.state.value.isLoading) View.VISIBLE else View.GONE

                    // isBike is fixed to false on this sheet. The other flags come straight from
                    // the validation state.
                    rentalValidationHeader.setValidation(
                        isLoggedIn = it.isLoggedIn,
                        isMissingData = it.isMissingData,
                        isMissingPayment = it.isMissingPayment,
                        errorPayment = it.errorPayment,
                        isBike = false
                    )
                }
            }
        }
    }
}
