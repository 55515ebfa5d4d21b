/*
 * Calls showMyTickets through ticketingDelegate if one is present; otherwise a no-op.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import kotlin.jvm.optionals.getOrNull

private suspend fun PurchaseFragment.showMyTicketsAfterPurchase() {
    ticketingDelegate.getOrNull()?.showMyTickets()
}
