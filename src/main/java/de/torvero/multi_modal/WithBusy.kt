/*
 * Returns a copy of the state with isBusy set to value.
 */
package de.torvero.multi_modal

suspend fun MapViewUiState.withBusy(value: Boolean) =
    copy(isBusy = value)
