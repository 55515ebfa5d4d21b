/*
 * Immutable UI state for the current bike rental. Unlike the other fields, aggregations has no
 * default, so every caller must pass it, even if null.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Rental

data class CurrentBikeRentalUiState(
    val isLoading: Boolean = false,
    val rental: Rental? = null,
    val aggregations: Aggregation?
)
