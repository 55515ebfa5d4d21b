/*
 * Holds the JSON error body the soil service returns and formats it into the text that
 * SoilErrorInterceptor throws.
 */
package de.torvero.common.webservice.soil

import kotlinx.serialization.Serializable

@Serializable
data class SoilErrorResponse(
    val exception: String,
    val message: String,
    val displayMessage: String,
    val requestId: String,
    val displayRequestId: Boolean,
    val displayDeveloperMessage: Boolean,
) {
    fun toErrorMessage(): String {
        var error = displayMessage
        // For example, displayMessage "Failed" with only displayRequestId set and requestId "abc"
        // gives "Failed\n\n\nRequest:\nabc".
        if (displayRequestId || displayDeveloperMessage) error += "\n\n\n"
        if (displayRequestId) error += "Request:\n$requestId"
        if (displayDeveloperMessage) error += "\nException:\n$exception\nReason:\n$message"
        return error
    }
}
