/*
 * Holds one fixed composable lambda that only calls MapBgIcon.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsMapIconButton {
  internal val mapBgIcon: @Composable () -> Unit = {
    MapBgIcon()
  }
}
