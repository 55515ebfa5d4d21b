/*
 * Holds the JSON error body sent by ticketing endpoints and builds the text shown to the user from
 * it.
 */
package de.syrozo.core.ticketing.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TicketingErrorResponse(
    @SerialName("exception")
    val exception: String,
    @SerialName("message")
    val message: String,
    @SerialName("displayMessage")
    val displayMessage: String,
    @SerialName("requestId")
    val requestId: String,
    @SerialName("displayRequestId")
    val displayRequestId: Boolean,
    @SerialName("displayDeveloperMessage")
    val displayDeveloperMessage: Boolean,
    @SerialName("code")
    val code: String,
) {
    /**
     * Starts from displayMessage and appends the request id and developer details only when their
     * flags are set, after three newlines; with only displayRequestId true, "Sold out" becomes
     * "Sold out\n\n\nRequest:\n" followed by the id.
     */
    fun toErrorMessage(): String {
        var errorMessage: String = displayMessage
        if (displayRequestId || displayDeveloperMessage) {
            errorMessage = "$errorMessage\n\n\n"
        }
        if (displayRequestId) {
            errorMessage = "${errorMessage}Request:\n$requestId"
        }
        if (displayDeveloperMessage) {
            errorMessage = "${errorMessage}\nException:\n${exception}\nReason:\n$message"
        }
        return errorMessage
    }
}
