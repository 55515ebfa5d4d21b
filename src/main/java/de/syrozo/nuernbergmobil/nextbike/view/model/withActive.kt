/*
 * Returns a copy of the info state with only the active flag replaced.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState

internal fun NextBikeVehicleInfoUiState.withActive(isActive: Boolean) =
    copy(isActive = isActive)
