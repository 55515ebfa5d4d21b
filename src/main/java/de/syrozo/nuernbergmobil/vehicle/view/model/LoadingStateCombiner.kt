/*
 * Returns a copy of the rental detail UI state with only its loading flag replaced.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

internal class LoadingStateCombiner {
    suspend operator fun invoke(state: RentalDetailUiState, loading: Boolean) = state.copy(
        isLoading = loading,
    )
}
