/*
 * Immutable UI snapshot holding the loading flag and rental list.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Rental

data class RentalHistoryUiState(val isLoading: Boolean, val rentals: List<Rental>)
