/*
 * Provides a map-marker icon button in the theme's primary color, wrapped in
 * WithBgRippleConfiguration, and a preview of it.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import de.syrozo.nuernbergmobil.R

@Composable
fun MapIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = WithBgRippleConfiguration {
    // The caller's modifier goes to the IconButton, so it sizes and places the whole touch target,
    // not just the icon.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_marker_24_outline),
            contentDescription = "",
            tint = MaterialTheme.colors.primary
        )
    }
}

@Preview
@Composable
private fun MapIconButtonPreview() {
    // The trailing lambda is the empty onClick, so tapping does nothing in the preview.
    MapIconButton {

    }
}
