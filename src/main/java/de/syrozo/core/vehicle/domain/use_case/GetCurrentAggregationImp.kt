/*
 * Streams the repository's current aggregation, narrowed to the given provider, wrapped in Result
 * values.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.core.vehicle.domain.use_case.util.filterWithVehicleProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetCurrentAggregationImp @Inject constructor(
  private val vehicleRepository: VehicleRepository,
) : GetCurrentAggregation {

  /**
   * Each success has its aggregation filtered by provider, and each failure keeps its original
   * exception. The catch operator turns an upstream throw into one final failure emission, and
   * nothing is emitted after it.
   */
  override fun invoke(vehicleProvider: VehicleProvider?): Flow<Result<Aggregation>> =
    vehicleRepository.getCurrentAggregation()
      .map { result ->
        result.fold(
          onSuccess = { aggregation ->
            Result.success(aggregation.filterWithVehicleProvider(vehicleProvider))
          },
          onFailure = {
            Result.failure(it)
          }
        )
      }.catch { emit(Result.failure(it)) }
}
