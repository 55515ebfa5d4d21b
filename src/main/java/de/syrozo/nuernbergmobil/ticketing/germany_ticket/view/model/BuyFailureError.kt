/*
 * Ends a failed purchase: the purchase loading flag drops to false, then the throwable given at
 * construction is emitted unchanged as the error.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.CoroutineScope

internal class BuyFailureError(
    private val viewModel: GermanyTicketOverviewViewModel,
    private val throwable: Throwable
) {
    suspend operator fun invoke(scope: CoroutineScope?) {
        this.viewModel._isPurchaseLoading.emit(false)
        this.viewModel._error.emit(this.throwable)
    }
}
