/*
 * Ticket screen data: one HTML string per page, and a non-null background image makes each page
 * fit width and height.
 */
package de.rendavia.mobility.ticket.ui.webticket

import de.rendavia.mobility.ticket.api.ImageData
import de.rendavia.mobility.ticket.api.TopBarConfig
import de.rendavia.mobility.ticket.ui.header.HeaderVariant

internal data class WebViewTicketUi(
  val header: HeaderVariant,
  val pageContent: List<String>,
  val backgroundImage: ImageData?,
  val headerAsOverlay: Boolean,
  val topBar: TopBarConfig?,
  val needsJavaScript: Boolean = false,
)
