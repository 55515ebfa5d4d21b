/*
 * Returns a copy of the state with isSelected set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withSelected(value: Boolean) =
    copy(isSelected = value)
