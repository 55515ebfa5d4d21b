/*
 * Returns a copy of the rental detail UI state with its price info replaced, keeping its loading
 * flag and vehicle.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.PriceInfos

internal class PriceInfosStateCombiner {
    suspend operator fun invoke(state: RentalDetailUiState, priceInfos: PriceInfos) = state.copy(
        isLoading = state.isLoading,
        vehicle = state.vehicle,
        priceInfo = priceInfos,
    )
}
