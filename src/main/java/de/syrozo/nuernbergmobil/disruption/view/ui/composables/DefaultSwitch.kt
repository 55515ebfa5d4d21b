/*
 * Draws a themed toggle row with optional labels on either side of a Material switch, and each
 * label also acts as a tap target. DefaultSwitch keeps no state of its own. It passes the caller's
 * checked value and callback both to the Switch and to SwitchContent, which calls the callback
 * with the opposite value when tapped. The caller has to feed the new value back through checked,
 * or the toggle will not visibly change.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.brightGreen
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.darkGray
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.mediumGray

/**
 * Lays out the left label, the switch and the right label in a row, centred vertically; a label
 * whose lambda is null is left out entirely.
 */
@Composable
fun DefaultSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    leftContent: @Composable (RowScope.() -> Unit)? = null,
    rightContent: @Composable (RowScope.() -> Unit)? = null
) {
    with(MaterialTheme) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leftContent != null) {
                SwitchContent(
                    content = leftContent,
                    modifier = Modifier.padding(end = Spacing.t),
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.brightGreen(),
                    checkedTrackAlpha = 0.4f,
                    uncheckedThumbColor = MaterialTheme.colors.mediumGray(),
                    uncheckedTrackColor = MaterialTheme.colors.darkGray()
                )
            )

            if (rightContent != null) {
                SwitchContent(
                    content = rightContent,
                    modifier = Modifier.padding(start = Spacing.t),
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
        }
    }
}

/** Clickable content next to the switch; clicking it toggles the checked state. */
@Composable
private fun SwitchContent(
    content: @Composable (RowScope.() -> Unit),
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) { content() }
}

/**
 * These previews show the checked and unchecked states, each with only a left label.
 */
@Preview(name = "Switch Checked")
@Composable
private fun DefaultSwitchChecked() {
    NMobilTheme {
        DefaultSwitch(checked = true, leftContent = { Text(text = "Left") })
    }
}

@Preview(name = "Switch Unchecked")
@Composable
private fun DefaultSwitchUnChecked() {
    NMobilTheme {
        DefaultSwitch(checked = false, leftContent = { Text(text = "Left") })
    }
}
