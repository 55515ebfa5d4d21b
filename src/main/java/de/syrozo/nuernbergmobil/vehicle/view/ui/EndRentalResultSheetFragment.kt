/*
 * Shows the result of a finished rental in a sheet. On view creation it asks the view model to
 * load the rental named by the navigation argument. It then passes the view model's error flow to
 * an error dialog and its state flow to renderUiState. Each state redraws the price, description,
 * icon, duration and problem button, then picks the visible navigation button and its target from
 * the number of available rentals. An intermodal flag in the raw arguments hides every action
 * button.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.EndRentalResultSheetFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.ui.ReportProblemFragment
import de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetUiState
import de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetViewModel
import timber.log.Timber

@AndroidEntryPoint
class EndRentalResultSheetFragment :
    Hilt_EndRentalResultSheetFragment<EndRentalResultSheetFragmentBinding>(R.layout.end_rental_result_sheet_fragment) {
    /**
     * Keeps the newest error dialog so onDestroyView can dismiss it; a later error overwrites the
     * reference to an earlier one.
     */
    private var alertDialog: Dialog? = null
    override val binding by viewBinding(EndRentalResultSheetFragmentBinding::bind)
    private val viewModel: EndRentalResultSheetViewModel by viewModels()
    private val args: EndRentalResultSheetFragmentArgs by navArgs()

    /**
     * Read from the raw argument bundle rather than from args; a missing key yields false.
     */
    private val isIntermodal: Boolean
        get() = requireArguments().getBoolean("isIntermodal", false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts again on every call of onViewCreated, not only on the first creation of
        // the fragment.
        viewModel.getRentalDetail(args.rentalId)

        safeLaunchInFragment(viewModel.error()) { alertDialog = view?.showError(it) }
        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    private fun renderUiState(state: EndRentalResultSheetUiState) = state.apply {
        with(binding) {
            loading.isVisible = isLoading
            rental?.run {
                // The formatted price is set first; for a company budget rental it is then
                // replaced by a label with a company icon and 20 px padding.
                price.text = totalPriceInCents.formatPriceWithoutFloatingPoint()
                if (companyBudget == true) {
                    price.text = getString(R.string.firmenkonto)
                    price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_company_account,
                        0,
                        0,
                        0)
                    price.setCompoundDrawablePadding(20)
                }
                // Only BIKE gets the normal bike text; every other type, E_SCOOTER and UNKNOWN
                // included, gets the cargo bike text.
                description.text = if (vehicle.type is VehicleType.BIKE) {
                    getString(R.string.ride_result_normal_bike_description)
                } else {
                    getString(R.string.ride_result_cargobike_description)
                }
                image.setImageResource(when (val type = vehicle.type) {
                    is VehicleType.BIKE,
                    is VehicleType.CARGO_BIKE,
                    is VehicleType.E_CARGO_BIKE,
                    is VehicleType.E_SCOOTER -> type.lockedIcon
                    is VehicleType.UNKNOWN -> {
                        // UNKNOWN still shows its locked icon but is logged as an error.
                        Timber.e("Illegal parameter in end rental: $type")
                        type.lockedIcon
                    }
                }.value)

                // The duration text is left unchanged when either part is null. For example, 0 h 5
                // min uses the minutes plural with quantity 5, while 1 h 5 min uses the
                // hours-and-minutes string.
                if (durationHoursPart != null && durationMinutesPart != null) {
                    duration.text = if (durationHoursPart == 0) {
                        resources.getQuantityString(R.plurals.rental_detail_duration_minutes_placeholder,
                            durationMinutesPart!!,
                            durationMinutesPart)
                    } else {
                        getString(R.string.rental_detail_duration_placeholder,
                            durationHoursPart,
                            durationMinutesPart)
                    }
                }

                problem.isVisible = vehicle.type != VehicleType.E_SCOOTER

                binding.problem.setOnClickListener {
                    // The rental is handed to the view model before the report sheet opens.
                    viewModel.changeReportRental(this)
                    parentFragmentManager.show(ReportProblemFragment.newInstance())
                }
            }
            // With 0 rentals the start button leads to the aggregation. With 1, the details button
            // leads there. With any other count, such as 2, the details button opens the rental
            // list.
            when (availableRentals) {
                1 -> {
                    showToStartBtn(false)
                    rentalDetailsBtn.setOnClickListener {
                        this@EndRentalResultSheetFragment.findNavController()
                            .safeNavigate(EndRentalResultSheetFragmentDirections.showAggregation())
                    }
                }
                0 -> {
                    showToStartBtn()
                    toStartBtn.setOnClickListener {
                        this@EndRentalResultSheetFragment.findNavController()
                            .safeNavigate(EndRentalResultSheetFragmentDirections.showAggregation())
                    }
                }
                else -> {
                    showToStartBtn(false)
                    rentalDetailsBtn.setOnClickListener {
                        this@EndRentalResultSheetFragment.findNavController()
                            .safeNavigate(R.id.rentalListFragment)
                    }
                }
            }
            // This runs after the branch above, so on every render it overrides the visibility
            // that branch set.
            if (isIntermodal) {
                problem.isGone = true
                toStartBtn.isGone = true
                rentalDetailsBtn.isGone = true
            }
        }
    }

    /**
     * Exactly one of the two buttons is visible at a time.
     */
    private fun showToStartBtn(isShow: Boolean = true) {
        with(binding) {
            toStartBtn.isVisible = isShow
            rentalDetailsBtn.isVisible = !isShow
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away, so it does not outlive the view.
        alertDialog?.dismiss()
        super.onDestroyView()
    }
}
