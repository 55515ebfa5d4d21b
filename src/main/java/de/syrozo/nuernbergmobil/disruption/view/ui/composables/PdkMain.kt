/*
 * Shows a pull-to-refresh list of Pdk entries and sends every user action back through one onEvent
 * callback as a PdkContract event. PdkMain puts a LazyColumn inside PullToRefreshM1, with an
 * optional favourites switch first and one PdkItem per entry after it. A pull becomes OnRefresh,
 * and a switch toggle becomes OnShowFavouritesClicked. EffectHandling collects the effect flow on
 * its own and keeps a ShowError throwable in local state, showing a dialog until it is dismissed.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.nuernbergmobil.core.util.ObserveAsEvents
import de.syrozo.nuernbergmobil.disruption.R
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkContract
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data.PdkPreviewParameterProvider
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing

import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PdkMain(
    pdkList: List<Pdk>,
    marker: String,
    isRefreshing: Boolean,
    isShowFavouritesChecked: Boolean?,
    onEvent: (PdkContract.Event) -> Unit,
) {
    // The list state is remembered here, outside the LazyColumn content, so the scroll position
    // stays when pdkList changes and the list recomposes.
    val listState = rememberLazyListState()

    val onRefresh = { onEvent(PdkContract.Event.OnRefresh) }

    // The indicator follows isRefreshing from the caller, so it keeps spinning until the caller
    // sets that flag back to false after handling OnRefresh.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    // Rows are keyed by parkingSpaceId, so each id must be unique in pdkList because LazyColumn
    // rejects duplicate keys. Stable keys are also what let animateItem animate rows that move.
    PullToRefreshM1(
        modifier = Modifier.fillMaxSize(),
        state = pullRefreshState,
        isRefreshing = isRefreshing,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(Spacing.l),
                verticalArrangement = Arrangement.spacedBy(Spacing.l),
                content = {
                    item(key = "favorite switch") {
                        // When the flag is null the switch is hidden, but the keyed item is still
                        // emitted as an empty first slot.
                        isShowFavouritesChecked?.let {
                            DefaultSwitch(
                                checked = it,
                                onCheckedChange = { onEvent(PdkContract.Event.OnShowFavouritesClicked(it)) },
                                leftContent = { Text(text = stringResource(R.string.pdk_main_show_favourites)) },
                            )
                        }
                    }
                    items(
                        items = pdkList,
                        key = { it.parkingSpaceId },
                    ) { pdk ->
                        PdkItem(
                            modifier = Modifier.animateItem(),
                            pdk = pdk,
                            marker = marker,
                            onEvent = onEvent,
                        )
                    }
                },
            )
        },
    )
}

@Composable
fun EffectHandling(effect: Flow<PdkContract.Effect>) {
    // Only one error is held, so a ShowError that arrives before the dialog is dismissed replaces
    // the earlier one.
    var error by remember { mutableStateOf<Throwable?>(null) }

    // The dialog stays on screen while error is non-null, and onOk clears it.
    error?.let {
        it.ErrorDialog(
            onOk = { error = null },
        )
    }

    ObserveAsEvents(flow = effect) { effect ->
        when (effect) {
            is PdkContract.Effect.ShowError -> error = effect.throwable
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PdkScreenPreview() {
    NMobilTheme {
        // Uses the first three sample entries, with the switch shown as checked and a no-op event
        // handler.
        PdkMain(
            pdkList = PdkPreviewParameterProvider.pdkPreviewData.take(3).toList(),
            isRefreshing = false,
            isShowFavouritesChecked = true,
            marker = "",
            onEvent = {},
        )
    }
}
