/*
 * Reports which ticket tab is currently selected when asked.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

fun interface CurrentTabListener {
    fun currentTab(): TicketTab
}
