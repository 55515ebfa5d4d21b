/*
 * Applies a RentalValidationUiState to the vehicle info sheet by toggling the loading indicator
 * and passing the account and payment flags to the header.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.core.view.isInvisible
import de.syrozo.nuernbergmobil.databinding.NextBikeVehicleInfoFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationUiState

internal suspend fun renderRentalValidation(
    binding: NextBikeVehicleInfoFragmentBinding,
    fragment: NextBikeVehicleInfoSheetFragment,
    state: RentalValidationUiState,
) {
    // isInvisible hides the indicator but keeps its layout space.
    binding.loading.isInvisible = !state.isLoading

    // The isBike flag is fixed to true here, and intermodal mode is read from the fragment.
    binding.rentalValidationHeader.setValidation(
        isLoggedIn = state.isLoggedIn,
        isMissingData = state.isMissingData,
        isMissingPayment = state.isMissingPayment,
        errorPayment = state.errorPayment,
        isBike = true,
        isIntermodal = fragment.isIntermodal()
    )
}
