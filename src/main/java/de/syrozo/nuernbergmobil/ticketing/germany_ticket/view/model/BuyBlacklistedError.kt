/*
 * Ends a blacklisted purchase attempt: the purchase loading flag is set to false, then a new
 * BlacklistedException goes to the view model's error stream.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.ticket.data.entity.BlacklistedException
import kotlinx.coroutines.CoroutineScope

internal class BuyBlacklistedError(
    private val viewModel: GermanyTicketOverviewViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope?) {
        this.viewModel._isPurchaseLoading.emit(false)
        this.viewModel._error.emit(BlacklistedException())
    }
}
