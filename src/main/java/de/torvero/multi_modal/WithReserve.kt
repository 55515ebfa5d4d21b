/*
 * Returns a copy of the state with isReserve set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withReserve(value: Boolean) =
    copy(isReserve = value)
