/*
 * Feeds Compose previews both favourite states, true then false, rendering each preview twice.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FavouritePreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
}
