/*
 * Holds a loading flag, a nullable reassignable Aggregation and a cargo-checked flag.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Aggregation

data class VehicleAggregationUiState(
    val isLoading: Boolean,
    var currentAggregations: Aggregation?,
    val isCargoChecked: Boolean
)
