/*
 * Draws the rounded right-arrow icon from the Material icon set, tinted by darkGray() on the
 * current MaterialTheme colors. The caller's modifier sets its size and placement.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.darkGray

/**
 * Chevron pointing right, telling that the row opens a details page. Decorative only.
 */
@Composable
fun ShevronIcon(modifier: Modifier = Modifier) {
    // contentDescription is null, so accessibility services skip the icon.
    Icon(
        imageVector = Icons.Rounded.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colors.darkGray(),
    )
}
