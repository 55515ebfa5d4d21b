/*
 * Returns a copy of the UI state with only isRefreshing replaced.
 */
package de.torvero.route.ui.list.model

internal suspend fun RoutesListUiState.withRefreshing(flag: Boolean) =
    copy(isRefreshing = flag)
