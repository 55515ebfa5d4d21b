/*
 * Keeps the latest successful aggregation from the update use case in a state flow for readers of
 * currentAggregations. The flow is only filled while observeAggregations is being collected by a
 * running coroutine. refreshAggregations just calls the refresh use case.
 */
package de.torvero.vag.delegate

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class VehicleDomainDelegateImpl @Inject constructor(
    private val getAggregationUpdate: GetAggregationUpdate,
    private val refreshAggregationsUseCase: RefreshAggregationsUseCase,
) : VehicleDomainDelegate {
    /**
     * Null until the first successful result, so currentAggregations emits nothing before then.
     */
    private val _aggregations = MutableStateFlow<Aggregation?>(null)

    override suspend fun observeAggregations() {
        getAggregationUpdate()
            .collect {
                // Failed results are skipped, so readers keep the last good aggregation.
                if (it.isSuccess) {
                    _aggregations.emit(it.getOrThrow())
                }
            }
    }

    override fun currentAggregations(): Flow<Aggregation> =
        _aggregations.filterNotNull()

    override suspend fun refreshAggregations() {
        refreshAggregationsUseCase()
    }
}
