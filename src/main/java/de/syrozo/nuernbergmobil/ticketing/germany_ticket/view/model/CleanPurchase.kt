/*
 * Resets after a purchase: the Germany ticket subscription cache in AboApi is cleared first, then
 * the purchase loading flag goes back to false.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.lorrerel.abo.AboApi

internal class CleanPurchase(
    private val viewModel: GermanyTicketOverviewViewModel
) {
    suspend operator fun invoke() {
        AboApi.clearGermanyTicketSubscriptionsCache()
        this.viewModel._isPurchaseLoading.emit(false)
    }
}
