/*
 * Holds the Voi rental screen's loading flag and current rental, null when absent.
 */
package de.syrozo.nuernbergmobil.voi.model

import de.torvero.common.vehicle.data.entity.Rental

data class CurrentVoiRentalUiState(
    val isLoading: Boolean = false,
    val rental: Rental? = null,
)
