/*
 * Gives the page count as the number of HTML pages in the ticket.
 */
package de.rendavia.mobility.ticket.ui.webticket

private class TicketScreenWebViewPageCount(private val ticket: WebViewTicketUi) : () -> Int {
  override fun invoke() = ticket.pageContent.size
}
