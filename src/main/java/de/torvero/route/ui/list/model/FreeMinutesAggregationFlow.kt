package de.torvero.route.ui.list.model

import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class FreeMinutesAggregationFlow(
    private val viewModel: RoutesListViewModel
) {
    // Without a route domain delegate there is nothing to aggregate, so an empty flow is used.
    suspend operator fun invoke(): Flow<Result<Aggregation>> {
        // getOrNull turns an empty Optional into null, so the elvis falls back to a flow that
        // completes without emitting.
        return viewModel.routeDomainDelegate.getOrNull()
            ?.currentAggregation(VehicleProvider.VAG_RAD) ?: flowOf()
    }
}
