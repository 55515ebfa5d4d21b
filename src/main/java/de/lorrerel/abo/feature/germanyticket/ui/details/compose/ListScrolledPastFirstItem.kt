/*
 * True once the first visible item index exceeds zero: index 0 gives false, index 1 gives true.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.foundation.lazy.LazyListState

private class ListScrolledPastFirstItem(
    private val lazyListState: LazyListState,
) : () -> Boolean {
    override operator fun invoke() =
        lazyListState.firstVisibleItemIndex > 0
}
