/*
 * Shows the bottom sheet for VAG_RAD bikes. It renders the start fee, per-minute cost and free
 * minutes from the aggregation state, then routes on to an end-rental result, a current rental or
 * vehicle info. An activity-scoped aggregation model supplies prices and rentals and reloads on
 * every resume. A fragment-scoped validation model sits in front of the voucher, history, account
 * and code-scan actions, which run only inside its onSuccess callback. The two models share one
 * loading spinner, and each collector also reads the other model's current state so neither hides
 * the other's loading.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeLaunchOnResume
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.core.view.ui.VoucherDialog
import de.syrozo.nuernbergmobil.databinding.NextBikeAggregationSheetFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationUiState
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class NextBikeAggregationSheetFragment :
    Hilt_NextBikeAggregationSheetFragment<NextBikeAggregationSheetFragmentBinding>(R.layout.next_bike_aggregation_sheet_fragment) {
    override val binding by viewBinding(NextBikeAggregationSheetFragmentBinding::bind)

    /**
     * requireArguments throws if the fragment was created without an arguments bundle; a bundle
     * without the key yields false.
     */
    private val isIntermodal: Boolean
        get() = requireArguments().getBoolean("isIntermodal", false)

    /**
     * activityViewModels shares this instance with other fragments of the same activity, while the
     * validation model lives and dies with this fragment.
     */
    internal val viewModel: VehicleAggregationSheetViewModel by activityViewModels()
    private val validationViewModel: RentalValidationViewModel by viewModels()

    /**
     * redeemDialog and notifyDialog each hold one dialog, while dialog is reassigned by every
     * error or under-age message, so onPause and onDestroy reach only the latest one.
     */
    private var redeemDialog: Dialog? = null
    private var notifyDialog: AlertDialog? = null
    private var dialog: Dialog? = null


    /**
     * Injected as Optional so the sheet works without a delegate; when it is empty, the cargo flag
     * is never forwarded to the view model.
     */
    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state value is passed to renderUiState, which may also navigate away from this
        // sheet.
        safeLaunchInFragment(this, viewModel.state) { state ->
            renderUiState(state)
        }

        viewModel.setProvider(VehicleProvider.VAG_RAD)

        // Built once with a title and OK button; notifyAddedMinutes fills in the message each time
        // minutes are reported.
        notifyDialog = AlertDialog.Builder(view.context)
            .setTitle(R.string.redeem_voucher)
            .setPositiveButton(R.string.ok) { dialoge, _ -> dialoge.dismiss() }
            .create()

        safeLaunchInFragment(this, viewModel.notifyAddedMinutes()) { minutes ->
            notifyAddedMinutes(minutes.toString())
        }

        checkValidation()

        safeLaunchInFragment(this, viewModel.error()) {
            dialog = view.showError(it)
        }

        binding.voucher.setOnClickListener {
            validationViewModel.validate(onSuccess = {
                if (redeemDialog == null || redeemDialog?.isShowing == false) {
                    redeemDialog = VoucherDialog(it.context, {
                        // The callback's value is redeemed for VAG_RAD, then the dialog closes
                        // itself through the stored reference.
                        viewModel.redeemVoucher(it, Provider.VAG_RAD)
                        redeemDialog?.dismiss()
                    }, false).show()
                }
            })
        }

        binding.history.setOnClickListener {
            validationViewModel.validate(
                onSuccess = {
                    show(
                        parentFragmentManager,
                        RentalHistoryFragment.newInstance(
                            false,
                            VehicleProvider.VAG_RAD
                        )
                    )
                }
            )
        }

        binding.connect.setOnClickListener {
            // Unlike the voucher and history buttons, this validate call passes an empty list as
            // its first argument.
            validationViewModel.validate(
                emptyList(),
                onSuccess = {
                    show(
                        parentFragmentManager,
                        AccountModalFragment.newInstance(R.id.companyAccountFragment)
                    )
                }
            )
        }

        safeLaunchInFragment(this, validationViewModel.isUnderAge()) {
            dialog = view.showMessage(getString(R.string.error_vag_underage))
        }

        // The cargo checkbox state from the delegate is forwarded on resume and feeds
        // isCargoChecked in later renders.
        vehicleDelegate.getOrNull()?.let { delegate ->
            safeLaunchOnResume(this, delegate.isCargoBikeCheckedStateFlow) {
                viewModel.selectCargoBike(it)
            }
        }

        binding.tutorial.setOnClickListener {
            show(parentFragmentManager, NextBikeTutorialFragment())
        }
    }

    private fun renderUiState(state: VehicleAggregationUiState): VehicleAggregationUiState {
        // Combines both models' loading flags; checkValidation sets the same expression, so
        // whichever state arrives last keeps the spinner shown while either is loading.
        binding.loading.isVisible = state.isLoading || validationViewModel.state.value.isLoading
        binding.priceInfo.isVisible = state.currentAggregations != null
        state.currentAggregations?.let { info ->
            val startFee = if (state.isCargoChecked) {
                info.priceInfos.vagRad.priceByVehicleType.CARGO_BIKE?.startFeeCents
            } else {
                info.priceInfos.vagRad.priceByVehicleType.BIKE?.startFeeCents
            }
            // The line is hidden for a missing price entry (null) or a fee of exactly zero.
            binding.startFees.isVisible = startFee != null && startFee != 0
            // The text is set even when the line is hidden, so a null fee is formatted but never
            // seen.
            binding.startFees.text =
                getString(R.string.start_fee, startFee?.formatPriceWithoutFloatingPoint())

            val costPerMinute = if (state.isCargoChecked) {
                info.priceInfos.vagRad.priceByVehicleType.CARGO_BIKE?.rentingFeeCentsPerMinute
            } else {
                info.priceInfos.vagRad.priceByVehicleType.BIKE?.rentingFeeCentsPerMinute
            }
            val freeMinutes = info.freeMinutes.VAG_RAD

            // With freeMinutes 0, the second line shows the per-minute cost and the third a
            // subscription hint; with freeMinutes 15, the second line shows "15" and the third the
            // cost after the free minutes.
            if (freeMinutes == 0) {
                binding.secondLine.text =
                    getString(
                        R.string.cost_info_per_min,
                        costPerMinute?.formatPriceWithoutFloatingPoint()
                    )
                binding.thirdLine.text = getString(R.string.next_bike_free_min_abo)
            } else {
                binding.secondLine.text =
                    getString(R.string.aggregation_free_minutes_placeholder, freeMinutes.toString())
                binding.thirdLine.text = getString(
                    R.string.cost_after_free_min,
                    costPerMinute?.formatPriceWithoutFloatingPoint()
                )
            }

            // Reassigned on every render so the cost sheet receives the latest price table and
            // cargo flag.
            binding.priceInfo.setOnClickListener {
                show(
                    parentFragmentManager,
                    NextBikeCostsInfoFragment.newInstance(
                        info.priceInfos.vagRad.priceByVehicleType,
                        state.isCargoChecked
                    )
                )
            }
            // Missing arguments become empty strings, and an empty endRentalId means there is no
            // finished rental to show.
            val endRentalId = arguments?.getString("endRentalId") ?: ""
            val rentalId = arguments?.getString("rentalId") ?: ""
            // Navigation happens only while this sheet is the current destination, so renders that
            // arrive after leaving do not push again. Priority: a non-empty endRentalId wins, then
            // any current rental, then the intermodal flag, then any reservation; if none match,
            // the sheet stays.
            if (isCurrentNavDestination()) {
                if (endRentalId.isNotEmpty()) {
                    findNavController().safeNavigate(
                        NextBikeAggregationSheetFragmentDirections.showEndRentalResultSheetFragment(
                            endRentalId
                        )
                    )
                } else if (info.currentRentals.isNotEmpty()) {
                    // rentalId may be empty here when the arguments lack it, even though current
                    // rentals exist.
                    findNavController().navigate(
                        NextBikeAggregationSheetFragmentDirections.showCurrentRental(
                            rentalId, isIntermodal
                        )
                    )
                } else if (isIntermodal) {
                    openVehicleInfo(state.currentAggregations?.freeMinutes?.VAG_RAD ?: 0)
                } else if (info.currentReservations.isNotEmpty()) {
                    findNavController().safeNavigate(NextBikeAggregationSheetFragmentDirections.showNextBikeVehicleInfo())
                }
            }
        }
        // Returns the incoming state unchanged.
        return state
    }

    /**
     * Navigates by action id with a plain bundle whose keys are "isIntermodal" and
     * "aggregationFreeMinutes".
     */
    private fun openVehicleInfo(nextBikeFreeMin: Int) {
        findNavController().safeNavigate(
            R.id.showNextBikeVehicleInfo,
            bundleOf("isIntermodal" to isIntermodal, "aggregationFreeMinutes" to nextBikeFreeMin)
        )
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(true)
        // Reloads on every resume, so prices and rentals are refreshed each time the sheet returns
        // to the foreground.
        viewModel.reload()
    }

    override fun onPause() {
        // Dialogs are dismissed before super so none stays on screen after the fragment stops
        // being interactive; onDestroy repeats this for dialogs shown after a pause.
        notifyDialog?.dismiss()
        redeemDialog?.dismiss()
        dialog?.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        notifyDialog?.dismiss()
        redeemDialog?.dismiss()
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun isCurrentNavDestination(): Boolean {
        // A null current destination counts as not current.
        return findNavController().currentDestination?.run {
            id == R.id.nextBikeAggregationFragment
        } ?: false
    }

    private fun notifyAddedMinutes(minutes: String) {
        // The single notifyDialog is reused, so a new message replaces the text of one that is
        // still showing.
        notifyDialog?.setMessage(getString(R.string.voucher_minutes_added, minutes))
        notifyDialog?.show()
    }

    private fun checkValidation() {
        // A LoadingPaymentException gets a retry action that calls validatePayment again; every
        // other error is shown plainly, and neither result is stored in dialog.
        safeLaunchInFragment(this, validationViewModel.error()) {
            if (it is LoadingPaymentException) {
                view?.showMessage(
                    R.string.error_loading_payments,
                    action = { validationViewModel.validatePayment() },
                    actionText = R.string.try_again
                )
            } else {
                view?.showError(it)
            }
        }

        // The provider is set on the validation model before the header callbacks and state
        // collector below are wired up.
        validationViewModel.setProvider(VehicleProvider.VAG_RAD)
        binding.rentalValidationHeader.apply {
            retryPayment {
                validationViewModel.validatePayment()
            }
            // The header action opens the code scanner only after validation succeeds.
            setAction {
                validationViewModel.validate(onSuccess = {
                    show(parentFragmentManager, CodeScanFragment())
                })
            }
        }

        safeLaunchInFragment(this, validationViewModel.state) {
            binding.loading.isVisible = it.isLoading || viewModel.state.value.isLoading
            // isBike is fixed to true because this sheet serves only bikes.
            binding.rentalValidationHeader.setValidation(
                isLoggedIn = it.isLoggedIn,
                isMissingData = it.isMissingData,
                isMissingPayment = it.isMissingPayment,
                errorPayment = it.errorPayment,
                isBike = true
            )
        }
    }
}
