/*
 * Returns a copy of the info state whose timer holds the given date.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState
import java.util.Date

internal fun NextBikeVehicleInfoUiState.withDate(date: Date) = copy(timer = date)
