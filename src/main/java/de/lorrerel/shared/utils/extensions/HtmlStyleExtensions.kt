package de.lorrerel.shared.utils.extensions

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Returns CharSequence with the source string's styles and fills the %s parameters with provided [args].
 *
 * It is useful when a string is translated (for example en: "You are from %s." to de: "Sie sind aus %s.")
 * and the arguments are not known at the moment of translation. However, there is no control whether this
 * argument (%s) will be in another place in a sentence.
 */
fun Context.getHtmlStyledText(@StringRes htmlStringRes: Int, vararg args: Any): CharSequence {
    // String args are HTML-escaped so they show as text, not markup, after fromHtml.
    val argsToBeHtmlEncoded = args.map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray()
    // The resource is turned back into HTML so its styles survive String.format.
    val htmlText: String =
        HtmlCompat.toHtml(SpannedString(getText(htmlStringRes)), HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
    // Drops anything after the last tag, e.g. "<p>a</p>\n" becomes "<p>a</p>". With no '>', the
    // whole text is kept and '>' is appended.
    val nonParameterizedHtmlText = htmlText.substringBeforeLast('>', htmlText) + '>'
    val formattedHtmlText = String.format(nonParameterizedHtmlText, *argsToBeHtmlEncoded)
    return HtmlCompat.fromHtml(formattedHtmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        .removeSuffix("\n") // not sure why fromHtml() adds an extra new line, so remove it after.
}
