/*
 * Immutable UI state for ending a ride. It holds loading and return-group flags, the rental, and
 * an optional return location and station. No field has a default, so every caller passes all
 * five.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnBikePlace

data class EndRideUiState(
    val isLoading: Boolean,
    val rental: Rental?,
    val showReturnGroup: Boolean,
    val returnBikeLocation: ILatLng?,
    val returnBikeStation: ReturnBikePlace?
)
