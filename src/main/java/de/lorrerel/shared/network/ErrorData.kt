/*
 * Describes an error as either an Int snackbar message or a full-screen throwable with a retry
 * action.
 */
package de.lorrerel.shared.network

import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry

sealed class ErrorData {
    data class SnackbarErrorData(val message: Int) : ErrorData()

    data class FullScreenErrorData(val throwable: Throwable, val onRetry: OnRetry) : ErrorData()
}
