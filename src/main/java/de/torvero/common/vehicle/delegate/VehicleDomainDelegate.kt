/*
 * Contract for observing, refreshing and streaming vehicle Aggregation data; implementations
 * decide how these calls interact.
 */
package de.torvero.common.vehicle.delegate

import de.torvero.common.vehicle.data.entity.Aggregation
import kotlinx.coroutines.flow.Flow

interface VehicleDomainDelegate {
    suspend fun observeAggregations()
    suspend fun refreshAggregations()
    fun currentAggregations(): Flow<Aggregation>
}
