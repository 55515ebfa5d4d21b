/*
 * Feeds each emitted route's first station into the view model's purchase option repository as the
 * start station.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.Route

import kotlinx.coroutines.flow.FlowCollector

internal class SetStartStationCollector (
    private val viewModel: PurchaseViewModel
)
    : FlowCollector<Route>
{
    override suspend fun emit(value: Route) {
        // A route with no first station is skipped, so the current start station stays as it was.
        value.firstStation?.let { startStation ->
            viewModel.purchaseOptionRepository.changeStartStation(startStation)
        }
    }
}
