/*
 * Returns a copy of the state with isEnabled set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withEnabled(value: Boolean) =
    copy(isEnabled = value)
