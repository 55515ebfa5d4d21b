/*
 * Holds an empty ColumnScope composable lambda that draws nothing when passed as column content.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsErrorScreen {
  internal val emptyContent: @Composable ColumnScope.() -> Unit = {
  }
}
