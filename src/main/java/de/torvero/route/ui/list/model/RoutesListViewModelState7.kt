/*
 * Returns a copy of the UI state with only date replaced.
 */
package de.torvero.route.ui.list.model

import java.util.Date

internal suspend fun RoutesListUiState.withDate(date: Date?) =
    copy(date = date)
