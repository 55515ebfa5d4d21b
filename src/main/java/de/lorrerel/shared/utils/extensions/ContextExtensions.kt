/*
 * Gathers Context helpers for toasts and Material alert dialogs. It also holds lambdas that run a
 * block only when every argument is non-null, and a night-mode check that reads the
 * configuration's uiMode.
 */
package de.lorrerel.shared.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.lorrerel.shared.R

fun Context.showToast(
    message: String,
    length: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, message, length).show()
}

fun Context.showToast(
    @StringRes messageResId: Int,
    length: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, messageResId, length).show()
}

fun Context.showDialog(
    @StringRes messageResId: Int,
    positiveClickListener: DialogInterface.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null
): AlertDialog {
    return MaterialAlertDialogBuilder(this)
        .setMessage(messageResId)
        .setPositiveButton(R.string.shared_text_ok, positiveClickListener)
        .setOnDismissListener(dismissListener)
        .show()
}

/**
 * Unlike the resource overload, this returns nothing. The negative button is added only when
 * dialogNegativeData is given, and the title only when it is non-null.
 */
fun Context.showDialog(
    message: String,
    @StringRes title: Int? = null,
    positiveClickListener: DialogInterface.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
    @StringRes positiveButtonTextStringRes: Int = R.string.shared_text_ok,
    buttonsAreAllCaps: Boolean = true,
    dialogNegativeData: DialogNegativeData? = null
) {
    val builder = MaterialAlertDialogBuilder(this)
        .setMessage(message)
        .setPositiveButton(positiveButtonTextStringRes, positiveClickListener)
        .setOnDismissListener(dismissListener)

    if (dialogNegativeData != null) {
        with(dialogNegativeData) {
            builder.setNegativeButton(negativeButtonTextSrtingRes, negativeClickListener)
        }
    }

    title?.let {
        builder.setTitle(title)
    }
    // All-caps is set after show() because the dialog's buttons are created when it is shown.
    builder.show().apply {
        getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = buttonsAreAllCaps
        getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = buttonsAreAllCaps
    }
}

inline fun <A, B> multipleAlso(p1: A?, p2: B?, block: (A, B) -> Unit) {
    if (p1 != null && p2 != null) block(p1, p2)
}

@SuppressLint("ComposableNaming")
@Composable
fun <A, B> multipleAlsoComposable(p1: A?, p2: B?, block: @Composable (A, B) -> Unit) {
    if (p1 != null && p2 != null) block(p1, p2)
}

inline fun <A, B, C> multipleAlso(p1: A?, p2: B?, p3: C?, block: (A, B, C) -> Unit) {
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3)
}

/**
 * Unlike multipleAlso, this returns Unit when the block ran and null when any argument was null,
 * so a caller can chain ?: for the missing case.
 */
inline fun <A, B> multipleLet(p1: A?, p2: B?, block: (A, B) -> Unit): Unit? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <A, B, C> multipleLet(p1: A?, p2: B?, p3: C?, block: (A, B, C) -> Unit): Unit? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun isNightMode(context: Context): Boolean {
    // Masking uiMode down to its night bits keeps the other mode flags out of the comparison.
    return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Returns the receiver unchanged. Reading it after a when makes that when an expression, so a
 * missing branch of a sealed type becomes a compile error.
 */
val <T> T.exhaustive: T
    get() = this
