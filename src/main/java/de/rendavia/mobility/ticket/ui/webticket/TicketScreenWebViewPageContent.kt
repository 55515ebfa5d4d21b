package de.rendavia.mobility.ticket.ui.webticket

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Single 'ticket' page as webview. When [WebViewTicketUi.backgroundImage] is set, the WebView fits width and height.
 */
private class TicketScreenWebViewPageContent(private val ticket: WebViewTicketUi) : @Composable (PagerScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: PagerScope, page: Int) {
    // page must lie in 0 until pageContent.size, as the page count reports; otherwise the list
    // lookup throws.
    TicketWebView(
      html = ticket.pageContent[page],
      fitWidthAndHeight = ticket.backgroundImage != null,
      needsJavaScript = ticket.needsJavaScript,
    )
  }
}
