/*
 * Immutable UI state with a loading flag and an optional rental.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Rental

data class NextBikeRentedSuccessfullyUiState(
    val isLoading: Boolean,
    val rental: Rental?
)
