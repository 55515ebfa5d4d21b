/*
 * Shows a bold section title across the full width and marks it as a heading for accessibility,
 * with a themed preview.
 */
package de.lorrerel.abo.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.lorrerel.shared.compose.theme.SharedComposeTheme

@Composable
public fun ListHeader(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                bottom = 8.dp,
            )
            .semantics(mergeDescendants = false) {
                contentDescription = text
                heading()
            },
        fontWeight = FontWeight.Bold,
    )
}

@Preview
@Composable
private fun ListHeaderPreview() {
    // Wrapping the header in SharedComposeTheme makes the preview render with the app's theme
    // values.
    SharedComposeTheme {
        ListHeader("Test")
    }
}
