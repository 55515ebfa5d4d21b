/*
 * Returns a copy of the UI state with only isError replaced.
 */
package de.torvero.route.ui.list.model

internal suspend fun RoutesListUiState.withError(flag: Boolean) =
    copy(isError = flag)
