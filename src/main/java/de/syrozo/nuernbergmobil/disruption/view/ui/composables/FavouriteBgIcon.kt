/*
 * Draws the favourite marker as an image, choosing a filled or an outlined drawable from
 * isFavourite, and previews it once for each value supplied by FavouritePreviewParameterProvider.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data.FavouritePreviewParameterProvider
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme

/**
 * @param isFavourite boolean indicating if the filled icon should be shown.
 * @param modifier [Modifier] to alter any aspects regarding positioning or scaling.
 */
@Composable
fun FavouriteBgIcon(isFavourite: Boolean = false, modifier: Modifier = Modifier) {
    // The image has a null content description, so accessibility services treat it as decorative
    // and any spoken label must come from the caller.
    Image(
        painter = painterResource(
            if (isFavourite) R.drawable.ic_favourite_bg_filled else R.drawable.ic_favourite_bg
        ),
        contentDescription = null,
        modifier = modifier
    )
}

@Preview
@Composable
private fun FavouriteBgIconPreview(
    @PreviewParameter(FavouritePreviewParameterProvider::class) isFavourite: Boolean
) {
    // The icon is wrapped in NMobilTheme so the preview renders under the app's theme.
    NMobilTheme {
        FavouriteBgIcon(isFavourite = isFavourite)
    }
}
