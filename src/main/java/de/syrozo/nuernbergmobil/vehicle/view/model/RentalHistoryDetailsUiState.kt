/*
 * Immutable UI state holding a loading flag, an optional rental and an error flag.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Rental

data class RentalHistoryDetailsUiState(
    val isLoading: Boolean,
    val rental: Rental?,
    val error: Boolean,
)
