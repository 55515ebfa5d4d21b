/*
 * These extension functions build and show Material alert dialogs for plain messages, string
 * resources, errors and in-text links, and return the shown Dialog so callers can dismiss it
 * later. The View variants read the view's context and return null when there is none. Button
 * callbacks are optional or supplied by the caller. Throwables are turned into text by
 * toLocalizedMessage, using that context's resources, before they are shown.
 */
package de.torvero.common.error.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.torvero.common.R

import timber.log.Timber

/**
 * Delegates to the Context overload, and the safe call makes the result null for a view without a
 * context.
 */
fun View.showMessage(message: String, action: (() -> Unit)? = null): Dialog? =
    context?.showMessage(message, action)

fun View.showMessage(message: Spanned, action: (() -> Unit)? = null): Dialog? =
    context?.showMessage(message, action)

/**
 * Builds and shows the dialog in one step, so the caller gets a dialog that is already visible.
 * The OK listener runs the optional action, and with a null action OK only closes the dialog.
 */
fun Context.showMessage(message: Spanned, action: (() -> Unit)? = null): Dialog =
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
        .show()

/**
 * Plain-text twin of the Spanned overload above.
 */
fun Context.showMessage(message: String, action: (() -> Unit)? = null): Dialog =
    MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
        .show()

/**
 * Takes a string resource id, which the builder resolves against the view's context.
 */
fun View.showMessage(@StringRes messageRes: Int, action: (() -> Unit)? = null): Dialog? = context?.let {
    MaterialAlertDialogBuilder(it)
        .setMessage(messageRes)
        .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
        .show()
}

/**
 * Cancel has no listener, so only OK runs the action, while Cancel just closes the dialog.
 */
fun View.showMessageWithCancel(message: String, action: (() -> Unit)? = null): Dialog? = context?.let {
    MaterialAlertDialogBuilder(it)
        .setMessage(message)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
        .show()
}

/**
 * Here OK only closes the dialog, and the negative button with the caller's label is the one that
 * runs the action.
 */
fun View.showMessage(message: String, action: () -> Unit, @StringRes actionText: Int): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(actionText) { _, _ -> action() }
            .show()
    }

/**
 * Resource-id variant of the overload above, with the same button roles.
 */
fun View.showMessage(@StringRes messageRes: Int, action: () -> Unit, @StringRes actionText: Int): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(actionText) { _, _ -> action() }
            .show()
    }

/**
 * Turns the throwable into display text with the context's resources, then shows it with a bare OK
 * button.
 */
fun View.showError(throwable: Throwable): Dialog? = context?.let {
    showMessage(throwable.toLocalizedMessage(it.resources))
}

/**
 * Same as showError, except that OK also runs the action.
 */
fun View.showErrorWithAction(throwable: Throwable, action: () -> Unit): Dialog? = context?.let {
    showMessage(throwable.toLocalizedMessage(it.resources), action)
}

/**
 * Retry sits on the negative button and calls onRetry, while OK closes the dialog with no side
 * effect.
 */
fun View.showError(throwable: Throwable, onRetry: () -> Unit): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setMessage(throwable.toLocalizedMessage(it.resources))
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.retry) { _, _ -> onRetry() }
            .show()
    }

/**
 * Adds a title above the message and otherwise behaves like showMessage with a String.
 */
fun View.showMessageWithTitle(title: String, message: String, action: (() -> Unit)? = null): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
            .show()
    }

/**
 * Both buttons run their optional callbacks. The labels are string resource ids that default to OK
 * and Cancel, and a null title leaves the dialog without one.
 */
fun View.showMessageWithTwoActions(
    title: String? = null,
    message: String,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    positiveActionText: Int = R.string.ok,
    negativeActionText: Int = R.string.cancel
): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeActionText) { _, _ -> negativeAction?.invoke() }
            .setPositiveButton(positiveActionText) { _, _ -> positiveAction?.invoke() }
            .show()
    }

/**
 * Same as the overload above, except the labels are already resolved strings, read from the view's
 * context when the caller does not pass them.
 */
fun View.showMessageWithTwoActions(
    title: String? = null,
    message: String,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    positiveActionText: String = context.getString(R.string.ok),
    negativeActionText: String = context.getString(R.string.cancel)
): Dialog? =
    context?.let {
        MaterialAlertDialogBuilder(it)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeActionText) { _, _ -> negativeAction?.invoke() }
            .setPositiveButton(positiveActionText) { _, _ -> positiveAction?.invoke() }
            .show()
    }

/**
 * Makes the first occurrence of link.text in the message tappable, so that a tap opens link.url
 * through an ACTION_VIEW intent.
 */
fun View.showMessageWithTitleAndLink(
    title: String? = null,
    message: String,
    link: Link,
    action: (() -> Unit)? = null
): Dialog? =
    context?.let {
        val spannableMessage = SpannableString(message)
        // After the default link styling is applied, the drawn colour is replaced by the Link's
        // colour resource.
        val linkSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, link.color)
            }
        }
        // indexOf gives -1 when the text is absent, which is mapped to null so the span step is
        // skipped. For example, message "Read our terms now" with link text "terms" gives 9, so
        // the span covers 9 up to 14.
        val startIndex = message
            .indexOf(link.text)
            .let { if (it == -1) null else it }
        // With no match, the message is shown without a link, and the miss is only logged, not
        // thrown.
        startIndex?.let {
            spannableMessage.setSpan(
                linkSpan,
                it,
                it + link.text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } ?: Timber.e("Link not found in message: $message")
        // The dialog must be shown before its message TextView can be found, so the movement
        // method is set afterwards. Without it, the span would not react to taps.
        val showDialog = MaterialAlertDialogBuilder(it)
            .setTitle(title)
            .setMessage(spannableMessage)
            .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
            .show()
        // Make the link span clickable inside the dialog message
        showDialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
            LinkMovementMethod.getInstance()
        // Returns the shown dialog, not the builder.
        showDialog
    }
