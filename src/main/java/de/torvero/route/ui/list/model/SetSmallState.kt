/*
 * Returns a copy of the state with small set to flag.
 */
package de.torvero.route.ui.list.model

@Suppress("NOTHING_TO_INLINE")
internal inline fun RoutesListUiState.setSmallState(flag: Boolean):
        RoutesListUiState = this.copy(small = flag)
