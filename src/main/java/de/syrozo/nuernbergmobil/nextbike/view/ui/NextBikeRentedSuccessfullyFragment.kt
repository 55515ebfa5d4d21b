/*
 * Shows the confirmation screen after a bike rental has started, identified by a rental id passed
 * in the fragment arguments. On view creation it asks the view model to load that rental, wires up
 * the close, next and reopen-lock buttons, and collects the view model's error flow and state
 * flow. Each state update toggles the loading indicator and picks the lock text by vehicle type.
 * Closing the screen can store the "never show again" choice and may open cargo-bike onboarding
 * before dismissing.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeRentedSuccessfullyBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeRentedSuccessfullyUiState
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeRentedSuccessfullyViewModel

@AndroidEntryPoint
class NextBikeRentedSuccessfullyFragment :
    Hilt_NextBikeRentedSuccessfullyFragment<NextBikeRentedSuccessfullyBinding>(
        R.layout.next_bike_rented_successfully,
    ) {
    /**
     * Holds the currently shown error dialog so onDestroyView can dismiss it.
     */
    private var alertDialog: Dialog? = null

    override val binding: NextBikeRentedSuccessfullyBinding by viewBinding(NextBikeRentedSuccessfullyBinding::bind)

    /**
     * Read from the arguments on every access, so newInstance must have set them; requireArguments
     * throws otherwise.
     */
    private val rentalID: String
        get() = requireArguments().getString(RENTAL_ID, "")

    private val viewModel: NextBikeRentedSuccessfullyViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.requestRental(rentalId = rentalID)

        toolbar.run {
            setTitle(R.string.bike_rental_completed_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            // Closing through the toolbar passes cancel = true, so the checkbox choice is not
            // saved.
            setNavigationOnClickListener { dismissAction(cancel = true) }
        }

        next.setOnClickListener { dismissAction(cancel = false) }

        openLock.setOnClickListener {
            parentFragmentManager.show(NextBikeReopenFragment.newInstance(rentalID = rentalID))
        }

        safeLaunchInFragment(this@NextBikeRentedSuccessfullyFragment, flow = viewModel.error()) { error ->
            alertDialog = view?.showError(error)
        }

        safeLaunchInFragment(
            fragment = this@NextBikeRentedSuccessfullyFragment,
            flow = viewModel.state,
            onEachState = ::renderUiState,
        )
    }

    /**
     * Returns the received state unchanged. While rental is null the lock title keeps its previous
     * text. Any vehicle type other than BIKE gets the cargo-bike text.
     */
    private fun renderUiState(uiState: NextBikeRentedSuccessfullyUiState): NextBikeRentedSuccessfullyUiState =
        with(binding) {
            loading.isVisible = uiState.isLoading
            uiState.rental?.let { rental ->
                openLockTitle.text = when (rental.vehicle.type) {
                    is VehicleType.BIKE -> getString(R.string.nextbike_lock_open_automatic)
                    else -> getString(R.string.cargobike_lock_open_automatic)
                }
            }
            uiState
        }

    private fun dismissAction(cancel: Boolean) {
        with(binding) {
            if (!cancel) {
                viewModel.setNeverShowAgain(checkbox.isChecked)
            }

            // Reads the latest state synchronously. If the rental has not loaded yet, type is null
            // and no onboarding is shown.
            if (viewModel.state.value.rental?.vehicle?.type is VehicleType.CARGO_BIKE) {
                if (!viewModel.shouldSkipCargoOnboarding()) {
                    // Shown through the parent manager so it remains after this fragment dismisses
                    // itself.
                    parentFragmentManager.show(CargoBikeOnboardingFragment())
                }
            }
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Closes any open error dialog before the view is torn down.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    companion object {
        const val RENTAL_ID = "rentalID"

        fun newInstance(rentalID: String): NextBikeRentedSuccessfullyFragment {
            val fragment = NextBikeRentedSuccessfullyFragment()
            // Arguments are kept by the fragment framework across recreation, which is why the id
            // travels here rather than through a constructor.
            fragment.arguments =
                bundleOf(
                    RENTAL_ID to rentalID,
                )
            return fragment
        }
    }
}
