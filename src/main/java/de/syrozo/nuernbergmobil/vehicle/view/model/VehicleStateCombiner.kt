/*
 * Returns a copy of the rental detail UI state with its vehicle replaced, keeping its loading
 * flag.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Vehicle

internal class VehicleStateCombiner {
    suspend operator fun invoke(state: RentalDetailUiState, vehicle: Vehicle) = state.copy(
        isLoading = state.isLoading,
        vehicle = vehicle,
    )
}
