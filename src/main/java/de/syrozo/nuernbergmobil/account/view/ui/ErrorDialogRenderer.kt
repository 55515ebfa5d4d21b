/*
 * Shows a Throwable on the given view through the shared showError extension.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.View
import de.torvero.common.error.ui.showError

internal class ErrorDialogRenderer(private val view: View) {
    fun render(throwable: Throwable) {
        view.showError(throwable)
    }
}
