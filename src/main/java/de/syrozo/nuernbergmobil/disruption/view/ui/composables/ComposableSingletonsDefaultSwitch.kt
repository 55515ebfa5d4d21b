/*
 * Holds composable lambdas that show DefaultSwitch with a text label on one side: checked with the
 * label on the left, or unchecked with it on the right. The label lambdas are RowScope extensions,
 * so DefaultSwitch must invoke them with a RowScope receiver. Each switch lambda reads its label
 * back from this object and pads horizontally by Spacing.l.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing

object ComposableSingletonsDefaultSwitch {
  internal val leftText: @Composable RowScope.() -> Unit = {
    Text(text = "Left Text", style = MaterialTheme.typography.body1)
  }
  internal val switchWithLeftText: @Composable () -> Unit = {
    DefaultSwitch(modifier = Modifier.padding(horizontal = Spacing.l), checked = true, leftContent = ComposableSingletonsDefaultSwitch.leftText)
  }
  internal val rightText: @Composable RowScope.() -> Unit = {
    Text(text = "Right Text", style = MaterialTheme.typography.body1)
  }
  internal val switchWithRightText: @Composable () -> Unit = {
    DefaultSwitch(modifier = Modifier.padding(horizontal = Spacing.l), checked = false, rightContent = ComposableSingletonsDefaultSwitch.rightText)
  }
}
