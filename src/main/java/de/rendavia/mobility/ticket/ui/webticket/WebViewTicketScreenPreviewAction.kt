/*
 * Launches the view model's ticket action for an id in the given scope; the empty let discards the
 * Job so invoke returns Unit.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class WebViewTicketScreenPreviewAction(
  private val scope: CoroutineScope,
  private val viewModel: WebViewTicketViewModel,
  private val context: Context,
) : (String) -> Unit {
  override fun invoke(actionId: String) = scope.launch {
    viewModel.onTicketAction(context, actionId)
  }.let { }
}
