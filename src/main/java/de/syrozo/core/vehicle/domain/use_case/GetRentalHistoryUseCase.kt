/*
 * Contract whose flow emits Rental lists for a VehicleProvider, with no Result wrapper around
 * them.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.coroutines.flow.Flow

interface GetRentalHistoryUseCase {
    operator fun invoke(vehicleProvider: VehicleProvider): Flow<List<Rental>>
}
