/*
 * Draws a full-width top app bar for dialogs, with a close icon on the left that calls onDismiss
 * and a bold h6 title in the remaining space.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables.common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.dp

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toBold

/**
 * The title reserves 66.dp on its right, so text wraps or stops before that edge; the negative
 * BaselineShift moves the glyphs slightly down and includeFontPadding = false drops the extra font
 * padding, which together set the title's vertical position beside the close icon.
 */
@Composable
fun NMobilDialogAppBar(
    title:
        String,
    onDismiss:
        () -> Unit,
) {
    // WindowInsets(left = 0.dp) leaves the other sides at their 0.dp defaults, so the bar applies
    // no system insets.
    TopAppBar(
        navigationIcon = {
            CloseDialogIcon(
                modifier = Modifier.padding(start = 8.dp),
                onDismiss = onDismiss,
            )
        },
        modifier = Modifier.fillMaxWidth(),
        windowInsets =
        WindowInsets(left = 0.dp),
        title = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 66.dp,
                        bottom = 0.dp,
                    ),
                text = title,
                style =
                MaterialTheme
                    .typography
                    .h6
                    .toBold()
                    .copy(
                        baselineShift = BaselineShift(-0.1f),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        },
    )
}
