/*
 * Streams aggregation updates from the vehicle repository, narrowed to the given provider, wrapped
 * in Result values.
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

class GetAggregationUpdateImp @Inject constructor(
  private val vehicleRepository: VehicleRepository,
) : GetAggregationUpdate {

  /**
   * A successful result is passed through filterWithVehicleProvider, and a failure is forwarded
   * unchanged. An exception thrown upstream is caught and emitted as a single failure, after which
   * the flow completes. Exceptions raised by downstream collectors are not caught here.
   */
  override fun invoke(vehicleProvider: VehicleProvider?): Flow<Result<Aggregation>> =
    vehicleRepository.aggregation()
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
