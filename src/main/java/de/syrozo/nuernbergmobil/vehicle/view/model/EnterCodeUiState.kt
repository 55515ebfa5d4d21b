/*
 * Immutable state: a loading flag plus a nullable vehicle and a nullable bike number.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Vehicle

data class EnterCodeUiState(
    val isLoading: Boolean,
    val vehicle: Vehicle?,
    val bikeNumber: String?
)
