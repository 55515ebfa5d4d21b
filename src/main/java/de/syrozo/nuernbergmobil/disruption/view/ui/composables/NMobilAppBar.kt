/*
 * Draws the app's top bar: a raised surface holding a Material top app bar with a centered, bold,
 * single-line title and an optional back arrow. The caller sets the title text and whether the
 * back arrow appears, and two previews render the bar with and without it.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toBold

/**
 * A null title shows an empty string, and a null navigateUp leaves the navigation slot empty, so
 * no back button is drawn.
 */
@Composable
fun NMobilAppBar(
    title: UiText? = null,
    navigateUp: (() -> Unit)? = null,
) {
    // The surrounding surface supplies the 3dp elevation shadow under the bar.
    Surface(
        elevation = 3.dp,
    ) {
        TopAppBar(
            title = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 66.dp), // account for navigation icon
                    text = title?.asString() ?: "",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6.toBold(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
            },
            modifier = Modifier
                .fillMaxWidth(),

            navigationIcon = {
                if (navigateUp != null) {
                    // The button passes navigateUp straight through as its click handler, and
                    // "Zurück" is the icon's accessibility description.
                    IconButton(onClick = navigateUp) { Icon(Icons.Rounded.ArrowBack, "Zurück") }
                }
            },
            windowInsets = WindowInsets(left = 0.dp),
        )
    }
}

@Preview
@Composable
private fun NMobilAppBarWithoutNav() {
    NMobilTheme {
        NMobilAppBar(UiText.DynamicString("Preview title"))
    }
}

/**
 * Passing an empty lambda is enough to make the back arrow appear.
 */
@Preview
@Composable
private fun NMobilAppBarWithNav() {
    NMobilTheme {
        NMobilAppBar(UiText.DynamicString("Preview title"), { })
    }
}
