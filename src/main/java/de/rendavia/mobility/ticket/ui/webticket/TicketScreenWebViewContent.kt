/*
 * Captures a ticket and modifier so this instance can be passed as a no-argument composable slot
 * that draws TicketScreenWebView.
 */
package de.rendavia.mobility.ticket.ui.webticket

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content wrapper for a [TicketScreenWebView]
 */
private class TicketScreenWebViewContent(
  private val ticket: WebViewTicketUi,
  private val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TicketScreenWebView(ticket = ticket, modifier = modifier)
  }
}
