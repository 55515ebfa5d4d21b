package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data.PdkPreviewParameterProvider

object ComposableSingletonsPdkMain {
  /**
   * The string resource is looked up during composition, so the label follows the active locale.
   */
  internal val showFavouritesText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.pdk_title_show_favourites), style = MaterialTheme.typography.body1)
  }
  /**
   * Fixed sample items are turned into a List for PdkMain, and the marker is passed as the raw
   * string "high".
   */
  internal val pdkMain: @Composable () -> Unit = {
    PdkMain(
      pdkList = PdkPreviewParameterProvider.pdkPreviewData.toList(),
      marker = "high",
      isRefreshing = false,
      isShowFavouritesChecked = false,
      onEvent = {}
    )
  }
}
