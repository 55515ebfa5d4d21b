/*
 * Draws the show-on-map background drawable as a decorative image; the null contentDescription
 * makes accessibility services skip it, and the caller's modifier sets its size and placement.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import de.syrozo.nuernbergmobil.R

@Composable
fun MapBgIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_show_on_map_bg),
        contentDescription = null,
        modifier = modifier
    )
}
