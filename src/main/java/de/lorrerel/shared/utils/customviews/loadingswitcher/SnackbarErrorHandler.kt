/*
 * Shows an error as a Snackbar on the given view, with its text allowed up to five lines. When a
 * listener is set, it adds a retry action that calls that listener.
 */
package de.lorrerel.shared.utils.customviews.loadingswitcher

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import de.lorrerel.shared.R

class SnackbarErrorHandler @JvmOverloads constructor(
    private val layout: View,
    private val listener: OnRetry?,
    @StringRes private val message: Int,
    private val snackBarDuration: Int? = null
) : ErrorHandler {
    
    override fun showError() {
        // A null duration falls back to LENGTH_LONG.
        val duration = snackBarDuration ?: Snackbar.LENGTH_LONG
        var snackbar = Snackbar.make(layout, message, duration)
        (snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text) as? TextView)?.maxLines = 5
        if (listener != null) {
            snackbar = snackbar.setAction(R.string.shared_snackbar_retry_action) {
                listener.retry()
            }
        }
        snackbar.show()
    }
}
