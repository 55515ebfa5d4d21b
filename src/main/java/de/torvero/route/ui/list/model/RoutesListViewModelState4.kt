/*
 * Returns a copy of the UI state with only isLoading replaced.
 */
package de.torvero.route.ui.list.model

internal suspend fun RoutesListUiState.withLoading(flag: Boolean) =
    copy(isLoading = flag)
