/*
 * Feeds each emitted route's last station into the view model's purchase option repository as the
 * end station.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.Route

import kotlinx.coroutines.flow.FlowCollector

internal class SetEndStationCollector (
    private val viewModel: PurchaseViewModel
)
    : FlowCollector<Route>
{
    override suspend fun emit(value: Route) {
        // A route with no last station is skipped, so the current end station stays as it was.
        value.lastStation?.let { endStation ->
            viewModel.purchaseOptionRepository.changeEndStation(endStation)
        }
    }
}
