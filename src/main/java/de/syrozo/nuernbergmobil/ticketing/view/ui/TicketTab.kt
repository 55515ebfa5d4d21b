/*
 * Defines the two ticket tabs, each pairing a drawable resource for its icon with a string
 * resource for its title.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.syrozo.nuernbergmobil.R

sealed class TicketTab(@DrawableRes val icon: Int, @StringRes val title: Int) {
    data object BuyTicket: TicketTab(R.drawable.ic_buy_ticket, R.string.tab_buy_ticket)
    data object MyTickets: TicketTab(R.drawable.ic_ticket, R.string.tab_my_tickets)
}
