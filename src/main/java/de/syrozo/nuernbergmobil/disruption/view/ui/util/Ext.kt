/*
 * Compose text helpers. The first runs a block only when a list is not empty. The second colors
 * the first match of a search term inside a string.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.util

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.delayYellow

/**
 * Returns null for an empty list and the block's result otherwise. The block does not receive the
 * list.
 */
fun <T, R> List<T>.isNotEmpty(block: () -> R): R? = if (isEmpty()) null else block()

@Composable
fun String.mark(selection: String, color: Color = MaterialTheme.colors.delayYellow(), ignoreCase: Boolean = true): AnnotatedString {
    // Only the first match is colored. An empty selection gives start 0 and an empty styled span.
    // Example: "Hbf Nord".mark("nord") gives start 4 and end 8, and colors "Nord" in its original
    // casing because the text comes from the receiver.
    val start = indexOf(selection, ignoreCase = ignoreCase)

    return if (start != -1) {
        val end = start + selection.length

        buildAnnotatedString {
            this.append(substring(0, start))

            withStyle(style = SpanStyle(color = color)) {
                append(substring(start, end))
            }

            append(substring(end))
        }
    } else {
        AnnotatedString(this)
    }
}
