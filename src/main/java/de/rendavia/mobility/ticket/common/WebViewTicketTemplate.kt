/*
 * Parses a ticket template stored as JSON into the public WebViewTicket model. The private
 * template classes mirror the JSON, with snake_case names and defaults, and a lenient Json
 * instance decodes them. The public function then copies the fields over: it decodes the base64
 * barcode into raw bytes and wraps the background image and top bar in API types. The validity
 * times and the barcode configuration come from the caller, not from the template.
 */
package de.rendavia.mobility.ticket.common

import de.rendavia.mobility.ticket.api.AztecCode
import de.rendavia.mobility.ticket.api.BarcodeConfiguration
import de.rendavia.mobility.ticket.api.ImageData
import de.rendavia.mobility.ticket.api.TopBarAction
import de.rendavia.mobility.ticket.api.TopBarConfig
import de.rendavia.mobility.ticket.api.WebViewTicket
import java.time.Instant
import java.util.Base64
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A ticket template as the backend stores it: JSON holding one HTML page per ticket page. A page
 * shows the barcode where it holds [AZTEC_PLACEHOLDER].
 */
@Serializable
private data class WebViewTicketTemplate(
    val title: String? = null,
    val pages: List<String>,
    /** Base64 content of the ticket's own barcode. */
    val aztec: String? = null,
    @SerialName("background_image") val backgroundImage: String? = null,
    @SerialName("header_as_overlay") val headerAsOverlay: Boolean = false,
    @SerialName("needs_javascript") val needsJavaScript: Boolean = false,
    @SerialName("top_bar") val topBar: TopBarTemplate? = null,
)

@Serializable
private data class TopBarTemplate(
    val title: String? = null,
    val actions: List<TopBarActionTemplate> = emptyList(),
)

@Serializable
private data class TopBarActionTemplate(val id: String, val label: String, val url: String)

/**
 * Unknown keys are ignored, so templates with extra fields still decode. Missing fields that have
 * defaults take those defaults.
 */
private val templateJson = Json { ignoreUnknownKeys = true }

/** Where a page shows the barcode image. */
const val AZTEC_PLACEHOLDER = "{{aztec}}"

/**
 * Reads the template JSON [json] of the ticket [ticketKey].
 */
fun deserializeJsonAndCreateWebViewTicket(
    json: String,
    ticketKey: String,
    validFrom: Instant,
    validUntil: Instant,
    timeOfPurchase: Instant,
    barcodeConfiguration: BarcodeConfiguration,
): WebViewTicket {
    // Malformed JSON, or a template without pages, throws a SerializationException here.
    val template = templateJson.decodeFromString(WebViewTicketTemplate.serializer(), json)
    // Pages are copied unchanged, so any AZTEC_PLACEHOLDER stays in them. An aztec value that is
    // not valid base64 makes the decoder throw IllegalArgumentException; an absent one leaves
    // staticAztec null.
    return WebViewTicket(
        ticketKey = ticketKey,
        validFrom = validFrom,
        validUntil = validUntil,
        timeOfPurchase = timeOfPurchase,
        title = template.title,
        pages = template.pages,
        staticAztec = template.aztec?.let { AztecCode.Raw(Base64.getDecoder().decode(it)) },
        backgroundImage = template.backgroundImage?.let(::ImageData),
        headerAsOverlay = template.headerAsOverlay,
        topBar = template.topBar?.let { bar ->
            TopBarConfig(bar.title, bar.actions.map { TopBarAction(it.id, it.label, it.url) })
        },
        needsJavaScript = template.needsJavaScript,
        barcodeConfiguration = barcodeConfiguration,
    )
}
