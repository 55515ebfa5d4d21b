package de.torvero.route.delegate

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.coroutines.flow.Flow

/**
 * Failures arrive as Result values, so errors need not end the flow.
 */
interface RouteDomainDelegate {
  /**
   * Liefert einen [Flow] der aktuellen [Aggregation]; [vehicleProvider] ist optional.
   */
  fun currentAggregation(vehicleProvider: VehicleProvider? = null): Flow<Result<Aggregation>>
}
