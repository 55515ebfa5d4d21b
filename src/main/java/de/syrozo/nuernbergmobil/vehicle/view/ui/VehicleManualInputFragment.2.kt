/*
 * A bottom sheet lets the user type a vehicle code and asks VehicleTypeViewModel for that
 * vehicle's details. The code flows from the text field through the next button to
 * getVehicleDetails. Results come back through the error, selected bike number and state flows
 * collected in onViewCreated. renderUiState then opens either the rental notice or the rental
 * detail screen and dismisses this sheet. The bike list button is shown only when the compile
 * config enables it.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.CompileConfig
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.view.model.IntermodalViewModel
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VehicleManualInputFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.EnterCodeUiState
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import javax.inject.Inject

/**
 * Fragment for inputting a vehicle code manually.
 * The user can enter a code and press next to proceed with the next fragment.
 * The user can also switch to scanning a code.
 * The bike list can be opened via a button if enabled in the compile config.
 */
@AndroidEntryPoint
class VehicleManualInputFragment :
    NMBaseBottomSheetDialogFragment<VehicleManualInputFragmentBinding>(R.layout.vehicle_manual_input_fragment) {

    override val binding by viewBinding(VehicleManualInputFragmentBinding::bind)
    private val viewModel: VehicleTypeViewModel by viewModels()
    /**
     * Scoped to the activity, so route details set by other fragments of the same activity are
     * visible here.
     */
    private val intermodalViewModel: IntermodalViewModel by activityViewModels()

    @Inject
    lateinit var compileConfig: CompileConfig
    /**
     * Holds the dialog returned by the most recent showError call.
     */
    private var alterDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showNextBikeList = compileConfig.showNextBikeList
        // The click listener is attached only when the list is enabled, while visibility below is
        // set in both cases.
        if (showNextBikeList) {
            binding.bnBikeList.setOnClickListener {
                parentFragmentManager.show(NextBikeListFragment())
            }
        }
        binding.bnBikeList.isVisible = showNextBikeList

        binding.toolbar.run {
            setTitle(R.string.vehicle_manual_input_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationOnClickListener { dismiss() }
        }

        binding.scanVehicleCode.setOnClickListener {
            // The scanner replaces this sheet, so the manual input sheet is closed right after it
            // is opened.
            parentFragmentManager.show(CodeScanFragment())
            dismiss()
        }

        binding.vehicleCode.doAfterTextChanged {
            // Whitespace-only input counts as empty, so typing "  " keeps next disabled.
            binding.next.isEnabled = !it?.toString().isNullOrBlank()
        }

        binding.next.setOnClickListener {
            // Trimming strips surrounding spaces, so " 1234 " is sent as "1234".
            val vehicleCode = binding.vehicleCode.text.toString().trim()
            viewModel.getVehicleDetails(vehicleCode)
        }

        binding.vehicleCode.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    v.clearFocus()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after focus is cleared.
            false
        }

        safeLaunchInFragment(viewModel.errorCodeInput()) {
            // The error dialog's callback re-enables code scanning in the view model.
            alterDialog = view.showError(it) { viewModel.enableCodeScan() }
        }

        safeLaunchInFragment(viewModel.selectedBikeNumber) {
            binding.vehicleCode.setText(it.bikeNumber)
        }

        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    private fun renderUiState(uiState: EnterCodeUiState): EnterCodeUiState {
        binding.loading.isVisible = uiState.isLoading
        // Writing a bike number into the field also fires the text watcher, which enables next.
        uiState.bikeNumber?.let {
            binding.vehicleCode.setText(it)
        }
        uiState.vehicle?.let {
            // The vehicle is stored in the view model before the next screen is shown.
            viewModel.setVehicle(it)
            // Cargo bikes show a rental notice first, unless a route is set or the notice is skipped
            val needsCargoNotice = it.type == VehicleType.CARGO_BIKE
                    && intermodalViewModel.routeDetails() == null
                    && !viewModel.shouldSkipCargoNotice()
            if (needsCargoNotice) {
                parentFragmentManager.show(RentalNoticeFragment())
            } else {
                parentFragmentManager.show(RentalDetailFragment())
            }
            dismiss()
        }
        // The state is returned unchanged.
        return uiState
    }
}
