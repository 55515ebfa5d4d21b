/*
 * A no-argument predicate that is true once the lazy list has scrolled past its first item.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.foundation.lazy.LazyListState

internal class ShowElevationLambda(
    private val lazyListState: LazyListState,
) : () -> Boolean {

    override fun invoke(): Boolean = lazyListState.firstVisibleItemIndex > 0
}
