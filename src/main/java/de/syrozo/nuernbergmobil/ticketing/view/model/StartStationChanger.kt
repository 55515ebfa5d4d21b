/*
 * Forwards a chosen start station to the view model's purchase option repository and suspends
 * until that call returns.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.Station

internal class StartStationChanger(
    private val model: VoucherViewModel
) {

    suspend operator fun invoke(station: Station) {
        model.purchaseOptionRepository.changeStartStation(station)
    }

}
