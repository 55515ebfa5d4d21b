/*
 * Maps InformativeException and its subclasses to a dialog error, looking up its title and text
 * from the exception's string resources. Any other throwable yields null, so the next handler in
 * order can be asked.
 */
package de.rendavia.mobility.core.ui

import android.content.Context
import de.rendavia.mobility.core.exceptionhandling.ExceptionUiHandler
import de.rendavia.mobility.core.exceptionhandling.HandleResult

/**
 * Shows an [InformativeException] as dialog with its title and message.
 */
class InformativeExceptionHandler(private val context: Context) : ExceptionUiHandler {
    override fun handleException(throwable: Throwable): HandleResult? =
        (throwable as? InformativeException)?.let {
            HandleResult.DialogError(
                titleText = context.getString(it.titleResId),
                descriptionText = context.getString(it.messageResId),
                throwable = it,
            )
        }
}
