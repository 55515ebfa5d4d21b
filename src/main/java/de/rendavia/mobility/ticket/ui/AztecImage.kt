package de.rendavia.mobility.ticket.ui

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.aztec.AztecWriter
import java.util.Base64

/**
 * Encodes [content] as Aztec barcode and returns it as SVG data URI for an <img> source. The
 * bytes are kept one to one as ISO-8859-1 characters.
 */
internal fun aztecDataUri(content: ByteArray): String {
    val matrix = AztecWriter().encode(
        String(content, Charsets.ISO_8859_1),
        BarcodeFormat.AZTEC,
        0,
        0,
        mapOf(EncodeHintType.CHARACTER_SET to "ISO-8859-1"),
    )
    val path = buildString {
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) append("M$x ${y}h1v1h-1z")
            }
        }
    }
    val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 ${matrix.width} ${matrix.height}\" " +
        "shape-rendering=\"crispEdges\"><rect width=\"100%\" height=\"100%\" fill=\"#fff\"/>" +
        "<path fill=\"#000\" d=\"$path\"/></svg>"
    return "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.toByteArray())
}
