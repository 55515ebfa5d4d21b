package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.utils.mapToPurchaseMightHaveHappenedIfNeeded
import kotlinx.coroutines.flow.FlowCollector

internal class BuyTicketErrorHandler(
    private val cleanPurchase: suspend () -> Unit,
    private val viewModel: GermanyTicketOverviewViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<in BuyResponse>?, e: Throwable) {
        // on any error the purchase is still cleaned up,
        // which also clears the subscription cache
        cleanPurchase.invoke()
        // cleanPurchase is awaited first, so its cleanup is finished before observers see the
        // error; if it throws, no error is emitted.
        this.viewModel._error.emit(e.mapToPurchaseMightHaveHappenedIfNeeded())
    }
}
