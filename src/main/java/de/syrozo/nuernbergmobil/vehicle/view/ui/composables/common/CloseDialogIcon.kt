/*
 * Draws a 32 dp tappable close button: a rounded square with a centered 18 dp close icon that
 * calls onDismiss when tapped. Colors default to values from the current MaterialTheme and can be
 * overridden by callers.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorAccent
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.lightGray

@Composable
fun CloseDialogIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.lightGray(),
    iconColor: Color = MaterialTheme.colors.colorAccent(),
    onDismiss: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close_x),
            modifier = Modifier
                .size(18.dp),
            contentDescription = null,
            tint = iconColor,
        )
    }
}


@Preview
@Composable
private fun CloseDialogIconPreview() {
    CloseDialogIcon(
        modifier = Modifier.size(24.dp),
        onDismiss = {}
    )
}
