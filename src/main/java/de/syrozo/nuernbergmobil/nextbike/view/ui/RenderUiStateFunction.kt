/*
 * Wraps the fragment's renderUiState as a suspending function value that forwards each
 * NextBikeVehicleInfoUiState to the fragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel

@Suppress("FunctionName")
private inline fun RenderUiStateFunction(
    fragment: NextBikeVehicleInfoSheetFragment,
): suspend (NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState) -> Unit =
    { state -> fragment.renderUiState(state) }
