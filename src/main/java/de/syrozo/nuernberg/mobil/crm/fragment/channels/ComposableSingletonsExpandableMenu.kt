/*
 * Defines two fixed composable lambdas: an empty lazy-list item that only takes up space, and a
 * call to ExpandableMenu with a preset list of six entries. Neither lambda keeps state. All
 * callbacks passed to ExpandableMenu are empty.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.syrozo.nuernberg.mobil.crm.R

/**
 * Nothing is drawn inside the box; it only fills the item's full width and a height of 100 dp.
 */
internal val expandableMenuBoxContent: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(100.dp))
}

/**
 * The entries keep this list order, and each has a string resource title and a drawable icon. info
 * stays at its null default, and every onItemClicked lambda and hideMenu are empty, so taps do
 * nothing here.
 */
internal val expandableMenuContent: @Composable () -> Unit = {
  ExpandableMenu(
    true,
    listOf(
      ExpandableMenuItem(
        R.string.menu_channel_channels,
        icon = R.drawable.ic_messenger_subscribe,
        onItemClicked = {}
      ),
      ExpandableMenuItem(
        R.string.menu_channel_lines,
        icon = R.drawable.ic_zap,
        onItemClicked = {}
      ),
      ExpandableMenuItem(
        R.string.menu_channel_lifts,
        icon = R.drawable.ic_elevator_active,
        onItemClicked = {}
      ),
      ExpandableMenuItem(
        R.string.menu_channel_defect_report,
        icon = R.drawable.ic_defect_report,
        onItemClicked = {}
      ),
      ExpandableMenuItem(
        R.string.menu_channel_dialog,
        icon = R.drawable.ic_dialog,
        onItemClicked = {}
      ),
      ExpandableMenuItem(
        R.string.menu_channel_feedback,
        icon = R.drawable.ic_feedback,
        onItemClicked = {}
      )
    ),
    hideMenu = {}
  )
}
