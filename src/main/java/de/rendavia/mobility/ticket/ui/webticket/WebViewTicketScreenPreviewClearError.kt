/*
 * Sets the shared error text state to null, so anything reading it sees no error.
 */
package de.rendavia.mobility.ticket.ui.webticket

import androidx.compose.runtime.MutableState

private class WebViewTicketScreenPreviewClearError(private val errorText: MutableState<String?>) : () -> Unit {
  override fun invoke() {
    errorText.value = null
  }
}
