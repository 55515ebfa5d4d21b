/*
 * The pullRefresh modifier on the Box feeds drag gestures from content into state, and the
 * indicator reads state to show pull progress. isRefreshing is passed separately and decides
 * whether the indicator shows the refreshing animation.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Material 1 pull-to-refresh: [content] with the refresh indicator on top, centred at its top
 * edge.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefreshM1(
    modifier: Modifier = Modifier,
    state: PullRefreshState,
    isRefreshing: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.pullRefresh(state)) {
        // Drawn before the indicator, so the indicator sits above the content.
        content()
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
