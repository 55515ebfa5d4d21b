/*
 * Error callback for refreshes that logs the throwable and forwards it unchanged to the view
 * model's error stream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import timber.log.Timber

internal class RefreshErrorHandler(private val viewModel: ChatViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "backend error")
        viewModel.errorStream.value = e
    }
}
