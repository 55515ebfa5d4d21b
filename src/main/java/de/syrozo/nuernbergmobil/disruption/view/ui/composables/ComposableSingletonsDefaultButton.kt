/*
 * Holds one fixed composable lambda that draws an enabled DefaultButton with a no-op click and a
 * background read from the current theme's colorPrimaryDark while composing.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorPrimaryDark

object ComposableSingletonsDefaultButton {
  internal val defaultButton: @Composable () -> Unit = {
    DefaultButton(text = "Button", onClick = {}, modifier = Modifier, enabled = true, backgroundColor = MaterialTheme.colors.colorPrimaryDark())
  }
}
