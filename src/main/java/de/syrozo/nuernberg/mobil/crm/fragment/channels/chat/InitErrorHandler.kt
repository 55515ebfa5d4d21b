/*
 * Error callback for loading a group: it logs the throwable and publishes an error on the view
 * model's stream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse

import timber.log.Timber

internal class InitErrorHandler(private val viewModel: ChatViewModel, private val `group`: GroupResponse) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "backend error")
        // An empty cache for the group replaces the raw error with ContentNotAvailableException;
        // if entries are cached, the original error is reported.
        if (viewModel.feedCache.get(group.id).isEmpty()) {
            viewModel.errorStream.value = ChatViewModel.ContentNotAvailableException()
        } else {
            viewModel.errorStream.value = e
        }
    }
}
