/*
 * Flow collector that copies each emitted boolean into the send button's loading flag on the view
 * model.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import kotlinx.coroutines.flow.FlowCollector

internal class SendButtonLoadingCollector(private val viewModel: ChatViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.sendButtonStateObserver.isLoading = value
    }
}
