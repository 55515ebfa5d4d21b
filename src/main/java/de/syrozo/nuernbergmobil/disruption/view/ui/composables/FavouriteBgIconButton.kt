/*
 * Makes the favourite marker clickable by placing FavouriteBgIcon inside an IconButton that
 * forwards taps to onClick. The button keeps no state of its own, so the caller must change
 * isFavourite after a click.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data.FavouritePreviewParameterProvider

/**
 * @param modifier [Modifier] to alter any aspects regarding positioning or scaling.
 */
@Composable
fun FavouriteBgIconButton(
    modifier: Modifier = Modifier,
    isFavourite: Boolean,
    onClick: () -> Unit
) {
    // The IconButton sits inside WithBgRippleConfiguration, so its click feedback uses whatever
    // configuration that wrapper provides.
    WithBgRippleConfiguration {
        IconButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            FavouriteBgIcon(isFavourite = isFavourite)
        }
    }
}

@Preview
@Composable
private fun FavouriteBgIconButtonPreview(
    @PreviewParameter(FavouritePreviewParameterProvider::class) isFavourite: Boolean
) {
    // Because onClick does nothing here, a tap in the interactive preview never changes
    // isFavourite.
    FavouriteBgIconButton(
        isFavourite = isFavourite,
        onClick = {},
    )
}
