/*
 * Provides two fixed composable lambdas that call MenuFab, one with expanded set to true and one
 * set to false, each with an empty click handler.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.compose.runtime.Composable

internal val menuFabExpandedContent: @Composable () -> Unit = {
  MenuFab(expanded = true, onFabClicked = {  })
}

internal val menuFabCollapsedContent: @Composable () -> Unit = {
  MenuFab(expanded = false, onFabClicked = {  })
}
