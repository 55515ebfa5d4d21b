/*
 * Shows the details of one past rental, using the rental and vehicle IDs that newInstance stores
 * in the fragment arguments. onViewCreated sets up the toolbar and asks the view model to load the
 * rental. It then collects two streams: errors, which open a dialog, and UI states, which fill in
 * or hide each detail row. The single errorDialog field is shared by the error stream, the PDF
 * failure path and onDestroyView, so at most one dialog is kept open and it is closed when the
 * view goes away.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.showPDF
import de.syrozo.nuernbergmobil.databinding.RentalHistoryDetailFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.ui.ReportProblemFragment
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryDetailViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryDetailsUiState

@AndroidEntryPoint
class RentalHistoryDetailFragment :
    Hilt_RentalHistoryDetailFragment<RentalHistoryDetailFragmentBinding>(
        R.layout.rental_history_detail_fragment
    ) {
    /**
     * Holds the dialog that is currently shown so it can be dismissed before a new one opens and
     * when the view is destroyed.
     */
    private var errorDialog: Dialog? = null
    override val binding by viewBinding(RentalHistoryDetailFragmentBinding::bind)

    private val viewModel: RentalHistoryDetailViewModel by viewModels()

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.rental_detail_title)

        toolbar.setNavigationIcon(R.drawable.ic_modal_back)
        toolbar.setNavigationContentDescription(getString(R.string.cd_back))
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The vehicle number comes straight from the arguments, so it is shown before any rental
        // data arrives; a missing argument gives an empty string here.
        number.text = getString(R.string.rental_detail_bike_number_placeholder, vehicleID())
        // Starts the load that the state collector below renders; the rental ID falls back to an
        // empty string when the argument is absent.
        viewModel.getRentalDetail(rentalID())

        // Dismissing the previous dialog first keeps error dialogs from stacking when several
        // errors arrive one after another.
        safeLaunchInFragment(viewModel.error()) { exception ->
            errorDialog?.dismiss()
            errorDialog = view.showError(exception)
        }
        safeLaunchInFragment(viewModel.state) { uiState: RentalHistoryDetailsUiState ->

            loading.isVisible = uiState.isLoading

            // While no rental is present, only the loading indicator and the error handling at the
            // end of this block affect the screen.
            uiState.rental?.let { rental ->
                problem.isVisible = rental.vehicle.type !is VehicleType.E_SCOOTER
                voiLogo.isVisible = rental.vehicle.type is VehicleType.E_SCOOTER
                // A companyBudget of null or false shows the PDF button; only an explicit true
                // hides it.
                downloadPdf.isVisible = rental.companyBudget != true
                orderNumber.text = getString(R.string.rental_details_order_number, rental.id)
                // For any other vehicle type the icon stays null and the banner keeps whatever
                // image it already had.
                val headerIcon = when (rental.vehicle.type) {
                    is VehicleType.BIKE -> R.drawable.ic_bike_riding
                    is VehicleType.CARGO_BIKE -> R.drawable.ic_cargo_bike_riding
                    is VehicleType.E_SCOOTER -> R.drawable.ic_voi_riding
                    else -> null
                }
                if (headerIcon != null) {
                    bannerIcon.setImageResource(headerIcon)
                }

                val titleId = when (rental.vehicle.type) {
                    is VehicleType.BIKE -> getString(R.string.rental_detail_bike)
                    is VehicleType.CARGO_BIKE -> getString(R.string.cargo_bike_rental_detail_number_title)
                    is VehicleType.E_SCOOTER -> getString(R.string.voi_rental_detail_number_title)
                    else -> null
                }

                if (titleId != null) {
                    numberTitle.text = titleId
                }

                // A null refundedPartially is treated as not refunded.
                partiallyCancelled.isVisible = rental.refundedPartially == true

                val endTime = rental.endTime
                val startTime = rental.startTime
                // Both times are needed because the period shows start to end. INVISIBLE keeps the
                // rows' space, unlike the GONE used in the error branch.
                if (endTime != null && startTime != null) {
                    dateIcon.visibility = View.VISIBLE
                    date.visibility = View.VISIBLE
                    date.text = endTime.getDayMonthYearFormatted()

                    periodIcon.visibility = View.VISIBLE
                    period.visibility = View.VISIBLE
                    period.text = getString(
                        R.string.rental_detail_period_placeholder,
                        startTime.getTimeFormatted(),
                        endTime.getTimeFormatted(),
                    )
                } else {
                    dateIcon.visibility = View.INVISIBLE
                    date.visibility = View.INVISIBLE
                    periodIcon.visibility = View.INVISIBLE
                    period.visibility = View.INVISIBLE
                }

                // Visibility depends on durationMinutes, while the text below depends on the hour
                // and minute parts. If those parts are null, the row can be visible with unchanged
                // text.
                duration.isVisible = rental.durationMinutes != null
                durationIcon.isVisible = rental.durationMinutes != null

                val hours = rental.durationHoursPart
                val minutesPart = rental.durationMinutesPart
                if (hours != null && minutesPart != null) {
                    // Example: 0 hours and 5 minutes picks the plural minutes string for 5. 1 hour
                    // and 30 minutes uses the hours-and-minutes placeholder with 1 and 30.
                    duration.text = if (hours == 0) {
                        resources.getQuantityString(
                            R.plurals.rental_detail_duration_minutes_placeholder,
                            minutesPart,
                            minutesPart,
                        )
                    } else {
                        getString(
                            R.string.rental_detail_duration_placeholder,
                            hours,
                            minutesPart,
                        )
                    }
                }

                // Any non-null value, including 0, shows the free-minutes row; null hides it but
                // keeps its space.
                rental.usedFreeMinutes?.let {
                    minutesIcon.visibility = View.VISIBLE
                    minutes.visibility = View.VISIBLE
                    minutes.text = getString(R.string.rental_detail_free_minutes_placeholder, it)
                } ?: run {
                    minutesIcon.visibility = View.INVISIBLE
                    minutes.visibility = View.INVISIBLE
                }
                // Gives the current rental to the view model on every state that has one, so it is
                // already set when the report screen opens.
                viewModel.changeReportRental(rental)

                // A missing fee counts as 0, and the fee row appears only for a positive amount.
                val serviceFee = rental.serviceFeeInCents ?: 0
                serviceFees.isVisible = serviceFee > 0

                price.visibility = View.VISIBLE
                if (rental.companyBudget == true) {
                    price.text = getString(R.string.firmenkonto)
                    price.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_company_account,
                        0,
                        0,
                        0,
                    )
                    // compoundDrawablePadding is measured in pixels, so this gap is 20 px whatever
                    // the screen density.
                    price.compoundDrawablePadding = 20
                } else {
                    price.text = rental.totalPriceInCents.formatPrice()

                    // Each state emission replaces the previous listener, so the button always
                    // requests the PDF of the rental shown most recently.
                    downloadPdf.setOnClickListener {
                        viewModel.getPDF(rental.id) { data ->
                            data.showPDF(context) {
                                // The trailing block of showPDF reuses the shared dialog slot, so
                                // its message replaces any error dialog that is open.
                                errorDialog?.dismiss()
                                // The fragment qualifier is needed inside these nested lambdas. If
                                // the view has already been destroyed, the call yields null and no
                                // message is shown.
                                errorDialog = this@RentalHistoryDetailFragment.view?.showMessage(
                                    getString(R.string.error_display_pdf),
                                )
                            }
                        }
                    }
                }

                problem.setOnClickListener {
                    // Sets the rental again just before opening the report screen, so the screen
                    // receives the rental this listener was created for.
                    viewModel.changeReportRental(rental)
                    parentFragmentManager.show(ReportProblemFragment.newInstance())
                }
            }

            // This runs after the rental block, so on error it overrides any visibility set there.
            // GONE collapses the detail rows entirely.
            if (uiState.error) {
                dateIcon.visibility = View.GONE
                date.visibility = View.GONE
                periodIcon.visibility = View.GONE
                period.visibility = View.GONE
                durationIcon.visibility = View.GONE
                duration.visibility = View.GONE
                minutesIcon.visibility = View.GONE
                minutes.visibility = View.GONE
                price.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing before super ensures that no dialog outlives the view it was attached to.
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * A missing arguments bundle or key gives an empty string rather than null.
     */
    private fun rentalID(): String = arguments?.getString(RENTAL_ID) ?: ""

    private fun vehicleID(): String = arguments?.getString(VEHICLE_ID) ?: ""

    companion object {

        /**
         * These keys are shared by newInstance, which writes them, and rentalID and vehicleID,
         * which read them.
         */
        const val RENTAL_ID = "rentalID"
        const val VEHICLE_ID = "vehicleID"

        /**
         * Use this factory method to create a new instance of
         * RentalHistoryDetailFragment using the provided parameters.
         *
         * @param rentalID the RentalId needed to show details.
         * @param vehicleID the VehicleID needed to show details.
         * @return A new instance of fragment RentalHistoryDetailFragment.
         */
        fun newInstance(
            rentalID: String,
            vehicleID: String,
        ): RentalHistoryDetailFragment {
            val fragment = RentalHistoryDetailFragment()
            // Keeping the IDs in the arguments bundle, rather than in fields, lets them survive
            // the fragment being recreated by the framework.
            fragment.arguments = bundleOf(
                RENTAL_ID to rentalID,
                VEHICLE_ID to vehicleID,
            )
            return fragment
        }
    }
}
