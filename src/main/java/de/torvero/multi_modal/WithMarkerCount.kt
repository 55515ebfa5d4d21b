/*
 * Returns a copy of the state with markerCount set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withMarkerCount(value: Int) =
    copy(markerCount = value)
