/*
 * Forwards the chosen end station, which may be null, to the view model's purchase option
 * repository.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.Station

class PurchaseViewModelEndStation(private val viewModel: PurchaseViewModel) {
    suspend operator fun invoke(station: Station?) {
        viewModel.purchaseOptionRepository.changeEndStation(station)
    }
}
