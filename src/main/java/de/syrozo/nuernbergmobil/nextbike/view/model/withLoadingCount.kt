/*
 * Returns a copy with the loading counter set to the given value rather than incremented.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState

internal fun NextBikeVehicleInfoUiState.withLoadingCount(loadingCount: Int) =
    copy(loadingCounter = loadingCount)
