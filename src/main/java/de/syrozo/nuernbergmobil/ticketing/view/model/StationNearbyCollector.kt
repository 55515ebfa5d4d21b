/*
 * Uses a nearby station as the default start station. It takes only an idle State with data, and
 * only when no start station is chosen yet and the product has a start station parameter.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Station
import kotlinx.coroutines.flow.FlowCollector

internal class StationNearbyCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<State<Station>> {
    override suspend fun emit(value: State<Station>) {
        if (value.isIdle.not()) {
            return
        }
        val station = value.data ?: return
        if (viewModel.purchaseOption.value?.startStation != null) {
            return
        }
        if (viewModel.purchaseOption.value?.product?.startStationParam == null) {
            return
        }

        viewModel.purchaseOptionRepository.changeStartStation(station)

        // A zone A station on a single ticket also triggers a price level update.
        if (station.vagZone == "A" &&
            viewModel.purchaseOption.value?.product?.category == Product.ProductType.SINGLE
        ) {
            viewModel.updatePriceLevelForStartStation()
        }
    }
}
