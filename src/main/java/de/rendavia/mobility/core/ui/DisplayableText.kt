/*
 * Models text that is resolved only once a Context is available, so it can be carried in parcels
 * and bundles. FormatArg gives format arguments in three forms: a literal string, a string
 * resource, or nested displayable text. The top-level resolve turns a list of them into the
 * positional array a format call expects.
 */
package de.rendavia.mobility.core.ui

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A text resolved with a context.
 */
interface DisplayableText : Parcelable {
    fun getText(context: Context, vararg addFormatArgs: Any?): CharSequence
}

/**
 * An argument of a [FormatText].
 */
sealed interface FormatArg : Parcelable {
    fun resolve(context: Context): Any?

    @Parcelize
    data class Plain(val value: String) : FormatArg {
        override fun resolve(context: Context): Any? = value
    }

    @Parcelize
    data class Res(@StringRes val resId: Int) : FormatArg {
        override fun resolve(context: Context): Any? = context.getString(resId)
    }

    @Parcelize
    data class Text(val text: DisplayableText) : FormatArg {
        /**
         * Nested text is resolved with no extra format arguments.
         */
        override fun resolve(context: Context): Any? = text.getText(context)
    }
}

/**
 * Resolves the arguments in their order.
 */
internal fun resolve(formatArgs: List<FormatArg>, context: Context): Array<Any?> =
    formatArgs.map { it.resolve(context) }.toTypedArray()
