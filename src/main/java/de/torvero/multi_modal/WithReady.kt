/*
 * Returns a copy of the state with isReady set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withReady(value: Boolean) =
    copy(isReady = value)
