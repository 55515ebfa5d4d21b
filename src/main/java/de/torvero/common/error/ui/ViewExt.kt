package de.torvero.common.error.ui

import android.view.View
import de.torvero.common.exceptions.NoRefreshDataAvailableException

/**
 * Shows the message of a [NoRefreshDataAvailableException] as a plain message; any other
 * [throwable] is shown as an error. Does nothing if the view has no context.
 */
fun View.showRefreshMessageOrError(throwable: Throwable) {
    // Without a context, nothing is shown and the throwable is dropped.
    context?.let { context ->
        if (throwable is NoRefreshDataAvailableException) {
            // messageId is resolved here, so it must name a valid string resource.
            showMessage(context.getString(throwable.messageId))
        } else {
            showError(throwable)
        }
    }
}
