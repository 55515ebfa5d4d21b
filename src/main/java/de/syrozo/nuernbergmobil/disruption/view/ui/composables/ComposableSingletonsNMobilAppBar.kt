/*
 * Holds fixed composable lambdas for the app bar. One is a back-arrow icon tinted with the theme's
 * colorAccent and described by the back string resource. The others show NMobilAppBar with a
 * literal title, once without and once with a no-op navigateUp.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorAccent

object ComposableSingletonsNMobilAppBar {
  internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_back_arrow_button),
      contentDescription = stringResource(R.string.back),
      tint = MaterialTheme.colors.colorAccent()
    )
  }
  internal val appBar: @Composable () -> Unit = {
    NMobilAppBar(title = UiText.DynamicString("Title"))
  }
  /**
   * Passing navigateUp is the only difference from appBar.
   */
  internal val appBarWithBackButton: @Composable () -> Unit = {
    NMobilAppBar(title = UiText.DynamicString("Title"), navigateUp = {})
  }
}
