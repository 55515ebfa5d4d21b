/*
 * Returns a copy of the UI state with only isOffline replaced.
 */
package de.torvero.route.ui.list.model

internal suspend fun RoutesListUiState.withOffline(flag: Boolean) =
    copy(isOffline = flag)
