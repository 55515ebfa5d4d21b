package de.syrozo.nuernbergmobil.disruption.view.ui.screens

import androidx.compose.runtime.Composable

import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkContract
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.EffectHandling
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.PdkMain

import kotlinx.coroutines.flow.Flow

/**
 * The parking list for [state]: the filtered list, the query as marker, the favourites switch and
 * the refresh indicator. Errors sent as effects show in a dialog.
 */
@Composable
fun PdkMainContent(
    state: PdkContract.State,
    onEvent: (PdkContract.Event) -> Unit,
    effect: Flow<PdkContract.Effect>,
) {
    EffectHandling(effect)

    PdkMain(
        pdkList = state.displayPdkList,
        marker = state.query,
        isRefreshing = state.isLoading,
        isShowFavouritesChecked = state.isShowFavouritesChecked,
        onEvent = onEvent,
    )
}
