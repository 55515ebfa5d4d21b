/*
 * Passes the VAG_RAD free minutes of each successful aggregation to the route repository. Failed
 * results are ignored.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.vehicle.data.entity.Aggregation
import kotlinx.coroutines.flow.FlowCollector

internal class FreeMinutesCollector(
    private val viewModel: RoutesListViewModel
) : FlowCollector<Result<Aggregation>> {

    override suspend fun emit(value: Result<Aggregation>) {
        value
            .onSuccess { viewModel.routeRepository.changeFreeMinutes(it.freeMinutes.VAG_RAD) }
    }
}
