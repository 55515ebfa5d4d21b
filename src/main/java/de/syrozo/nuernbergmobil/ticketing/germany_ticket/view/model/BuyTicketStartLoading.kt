/*
 * Turns the purchase loading flag on; it takes a BuyResponse flow collector, so it fits the shape
 * of a start action on that flow.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BuyTicketStartLoading(
    private val viewModel: GermanyTicketOverviewViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<in BuyResponse>?) {
        this.viewModel._isPurchaseLoading.emit(true)
    }
}
