/*
 * Binds the refresh row of the route-details list. The row is hidden but keeps its space when not
 * visible, the refresh button sends the current state back through onReload, and the icon rotates
 * while loading.
 */
package de.torvero.route.ui.detail.view

import androidx.core.view.isInvisible
import de.torvero.common.util.animateRotation
import de.torvero.route.databinding.RouteDetailsListRefreshBinding
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.util.setTextIfNeeded

fun RouteDetailsListRefreshBinding.bindRefresh(
    onReload: (RouteDetailsUiState) -> Unit,
    state: RouteDetailsUiState,
    visible: Boolean,
) {
    root.isInvisible = !visible
    refresh.setOnClickListener {
        onReload(state)
    }
    bindLoading(state.isLoading)
    bindLoadingText(state.lastUpdated)
}

fun RouteDetailsListRefreshBinding.bindLoading(isLoading: Boolean) {
    imageView.animateRotation(isLoading)
}

fun RouteDetailsListRefreshBinding.bindLoadingText(lastUpdated: String?) {
    textView.setTextIfNeeded(lastUpdated)
}
