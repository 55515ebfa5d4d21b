package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.syrozo.nuernbergmobil.R

/**
 * Screen for showing any kind of error message.
 *
 * @param modifier [Modifier] to alter any aspects regarding positioning or scaling.
 * @param content the content that will be rendered below the error illustration image.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier.size(200.dp),
    content: @Composable ColumnScope.() -> Unit = { },
) {
    // Scrolling lets the image plus caller content exceed the screen height without clipping. The
    // background follows the scroll, so it is painted behind the scrolled content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A caller's imageModifier replaces the 200.dp default entirely, so it must set its own
        // size. No description is given, so any error text has to come from content.
        Image(
            painter = painterResource(R.drawable.img_error_state),
            contentDescription = null,
            modifier = imageModifier
        )
        // Rendered below the image in the same centered column, with ColumnScope available for
        // alignment.
        content()
    }
}
