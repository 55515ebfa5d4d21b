/*
 * Returns a copy of the UI state with only isLocationSettingEnabled replaced.
 */
package de.torvero.route.ui.list.model

internal suspend fun RoutesListUiState.withLocationEnabled(flag: Boolean) =
    copy(isLocationSettingEnabled = flag)
