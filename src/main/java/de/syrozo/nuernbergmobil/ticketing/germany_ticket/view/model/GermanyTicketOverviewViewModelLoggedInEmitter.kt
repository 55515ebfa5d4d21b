/*
 * Pushes each login flag it is invoked with into the view model's _isLoggedIn flow, suspending
 * until emit returns.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class GermanyTicketOverviewViewModelLoggedInEmitter(
    private val viewModel: GermanyTicketOverviewViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        viewModel._isLoggedIn.emit(it)
    }
}
