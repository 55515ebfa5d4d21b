/*
 * Supplies a fixed row-scoped composable lambda that shows the talkback_close_menu string resource
 * as plain Text, looked up at composition time.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.syrozo.nuernberg.mobil.crm.R

internal val channelsFragmentButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.talkback_close_menu))
}
