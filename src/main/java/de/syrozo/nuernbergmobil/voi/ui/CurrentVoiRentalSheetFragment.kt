/*
 * Shows the active scooter rental in a sheet. The view model's flows drive a running chronometer,
 * a loading indicator, the vehicle number and icon, error dialogs and the hand-off to the
 * end-rental result screen. Each flow is collected through safeLaunchInFragment in onViewCreated,
 * and renderUiState binds the return button to the current rental's id. The error dialog kept in a
 * field is dismissed on pause and when the view is destroyed.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.util.setTime
import de.syrozo.nuernbergmobil.databinding.CurrentVoiRentalSheetFragmentBinding
import de.syrozo.nuernbergmobil.voi.model.CurrentVoiRentalSheetViewModel
import de.syrozo.nuernbergmobil.voi.model.CurrentVoiRentalUiState
import timber.log.Timber

@AndroidEntryPoint
class CurrentVoiRentalSheetFragment : Hilt_CurrentVoiRentalSheetFragment<CurrentVoiRentalSheetFragmentBinding>(R.layout.current_voi_rental_sheet_fragment) {

    override val binding: CurrentVoiRentalSheetFragmentBinding by viewBinding(CurrentVoiRentalSheetFragmentBinding::bind)
    private val viewModel: CurrentVoiRentalSheetViewModel by viewModels()
    /**
     * Holds the most recent error dialog so the pause and view-destruction callbacks can dismiss
     * it.
     */
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        tutorial.setOnClickListener {
            parentFragmentManager.show(VoiTutorialFragment())
        }

        safeLaunchInFragment(viewModel.returnedRental()) {
            // The finished dialog appears only when the view model says not to skip it, but
            // navigation to the result sheet with the returned rental happens either way.
            if (!viewModel.shouldSkipVoiRentalFinishedDialog()) {
                parentFragmentManager.show(EndVoiRentalFragment())
            }

            findNavController()?.safeNavigate(
                CurrentVoiRentalSheetFragmentDirections.showEndRentalResultSheetFragment(it)
            )
        }

        safeLaunchInFragment(viewModel.startTime) {
            // The chronometer is set and restarted for each emitted start time.
            rentChronometer.setTime(it)
            rentChronometer.start()
        }

        safeLaunchInFragment(viewModel.error()) {
            dialog = view.showError(it)
        }

        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    private fun renderUiState(uiState: CurrentVoiRentalUiState): CurrentVoiRentalUiState {
        binding.loading.isVisible = uiState.isLoading
        // When the state carries no rental, the previous vehicle number, image and click listener
        // stay as they were, and only the loading indicator changes.
        uiState.rental?.let { rental ->
            binding.vehicleNumber.text = getString(R.string.vehicle_rental_detail_number_placeholder, rental.vehicle.code)
            binding.image.setImageResource(
                when (val type = rental.vehicle.type) {
                    VehicleType.E_SCOOTER -> type.rideIcon
                    VehicleType.BIKE, VehicleType.CARGO_BIKE, VehicleType.E_CARGO_BIKE, VehicleType.UNKNOWN ->
                        // Only scooters are expected here; other types still get their icon but are logged
                        type.rideIcon.also { Timber.e("Illegal parameter in scooter rental: $type") }
                }.value
            )

            // The listener is set again on every state that has a rental, so a tap ends the rental
            // id from the latest state.
            binding.returnVehicle.setOnClickListener {
                viewModel.endRental(rental.id)
            }
        }
        return uiState
    }

    override fun onResume() {
        super.onResume()
        // The transparent status bar is applied again on every resume.
        requireActivity().makeTransparentStatusBar(true)
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }
}
