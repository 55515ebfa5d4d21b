/*
 * Holds a string resource with format arguments and builds the final text later, when a Context is
 * available.
 */
package de.rendavia.mobility.core.ui

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormatText(@StringRes val formatString: Int, val formatArgs: List<FormatArg>) :
    DisplayableText {

    constructor(@StringRes formatString: Int, vararg formatArgs: FormatArg) : this(formatString, formatArgs.toList())

    override fun getText(context: Context, vararg addFormatArgs: Any?): CharSequence {
        // Stored arguments come first and addFormatArgs after, so with two stored arguments one
        // extra argument fills the third placeholder.
        return resolve(
            formatArgs,
            context,
        ).let { context.getString(formatString, *it, *addFormatArgs) }
    }
}
