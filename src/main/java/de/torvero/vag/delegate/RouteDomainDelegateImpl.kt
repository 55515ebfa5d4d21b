/*
 * Hands the vehicle provider, which may be null, to the GetCurrentAggregation use case by invoking
 * it as a function, and returns its Flow of Result values without mapping or catching anything.
 */
package de.torvero.vag.delegate

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.route.delegate.RouteDomainDelegate
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregation
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.Flow

class RouteDomainDelegateImpl @Inject constructor(
  private val getCurrentAggregation: GetCurrentAggregation,
) : RouteDomainDelegate {

  override fun currentAggregation(vehicleProvider: VehicleProvider?): Flow<Result<Aggregation>> {
    return getCurrentAggregation(vehicleProvider)
  }
}
