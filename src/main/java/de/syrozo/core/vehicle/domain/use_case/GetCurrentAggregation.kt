/*
 * A use-case contract returning a flow of aggregation results for a provider that callers must
 * pass, possibly null.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlinx.coroutines.flow.Flow

interface GetCurrentAggregation {
    operator fun invoke(vehicleProvider: VehicleProvider?): Flow<Result<Aggregation>>
}
