/*
 * Marks a purchase as in progress by emitting true to the view model's purchase loading flag.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.CoroutineScope

internal class BuyStartLoading(
    private val viewModel: GermanyTicketOverviewViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope?) {
        this.viewModel._isPurchaseLoading.emit(true)
    }
}
