/*
 * Immutable sheet state: a loading flag, an optional rental and a count of available rentals.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Rental

data class EndRentalResultSheetUiState(
    val isLoading: Boolean,
    val rental: Rental?,
    val availableRentals: Int
)
