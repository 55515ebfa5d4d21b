/*
 * Immutable detail state: a loading flag plus a nullable vehicle and nullable price information.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.PriceInfos
import de.torvero.common.vehicle.data.entity.Vehicle

data class RentalDetailUiState(
    val isLoading: Boolean,
    val vehicle: Vehicle?,
    val priceInfo: PriceInfos?
)
