/*
 * Returns a copy of the state with maximized set to flag.
 */
package de.torvero.route.ui.list.model

@Suppress("NOTHING_TO_INLINE")
internal inline fun RoutesListUiState.setMaximizedState(flag: Boolean):
        RoutesListUiState = this.copy(maximized = flag)
