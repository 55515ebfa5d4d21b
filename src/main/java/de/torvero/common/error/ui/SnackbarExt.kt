/*
 * The info variants share createSnackbar, which shows an indefinite snackbar with white text of up
 * to five lines and one action. That action runs its callback and then dismisses the snackbar.
 * Throwables become text through toLocalizedMessage with the view's resources. showSnackBar
 * instead shows a long-duration message with no action.
 */
package de.torvero.common.error.ui

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import de.torvero.common.R

fun View.showSnackbarInfo(error: String) =
    createSnackbar(error, R.string.ok)

fun View.showSnackbarInfo(throwable: Throwable) =
    createSnackbar(throwable.toLocalizedMessage(resources), android.R.string.ok)

fun View.showSnackbarInfo(throwable: Throwable, onRetry: () -> Unit) =
    createSnackbar(throwable.toLocalizedMessage(resources), R.string.retry, onRetry)

/**
 * LENGTH_INDEFINITE is the default, so the snackbar stays until its action is tapped or it is
 * dismissed by other means.
 */
private fun View.createSnackbar(
    error: String,
    @StringRes action: Int,
    onActionClick: () -> Unit = {},
    duration: Int = Snackbar.LENGTH_INDEFINITE
) =
    Snackbar.make(this, error, duration).apply {
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            setTextColor(Color.WHITE)
            maxLines = 5
        }
        // Clearing the action button's background leaves only its label visible.
        view.findViewById<Button>(com.google.android.material.R.id.snackbar_action)?.background =
            null
        // Runs the callback first and then dismisses, and the default empty callback makes the
        // action a plain close.
        setAction(action) { onActionClick(); dismiss() }
        show()
    }

fun View.showSnackBar(
    content: String,
    duration: Int = Snackbar.LENGTH_LONG
) =
    Snackbar.make(this, content, duration).apply {
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            setTextColor(Color.WHITE)
            maxLines = 5
        }
        show()
    }
