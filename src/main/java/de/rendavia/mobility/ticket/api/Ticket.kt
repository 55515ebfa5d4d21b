package de.rendavia.mobility.ticket.api

import java.time.Instant

/**
 * A ticket to show.
 */
interface Ticket {
    val ticketKey: String
}

/**
 * A ticket shown as web pages, with its barcode.
 */
data class WebViewTicket(
    override val ticketKey: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val timeOfPurchase: Instant,
    val title: String?,
    val pages: List<String>,
    val staticAztec: AztecCode.Raw?,
    val backgroundImage: ImageData?,
    val headerAsOverlay: Boolean,
    val topBar: TopBarConfig?,
    val needsJavaScript: Boolean,
    val barcodeConfiguration: BarcodeConfiguration,
) : Ticket

/**
 * An image given as data URI, e.g. "data:image/png;base64,...".
 */
data class ImageData(val dataUri: String)

/**
 * The bar above the ticket with its title and action buttons.
 */
data class TopBarConfig(
    val title: String?,
    val actions: List<TopBarAction>,
)

/**
 * A button of the top bar; pressing it opens [url].
 */
data class TopBarAction(
    val id: String,
    val label: String,
    val url: String,
)
