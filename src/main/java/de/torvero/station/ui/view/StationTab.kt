/*
 * Defines the fixed set of station tabs, each pairing an icon drawable with a title string
 * resource for the tab bar.
 */
package de.torvero.station.ui.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.torvero.station.R

sealed class StationTab(@DrawableRes val icon : Int, @StringRes val stringRes: Int)  {
    data object History : StationTab(R.drawable.ic_historie,  R.string.tab_history)
    data object Favorite : StationTab(R.drawable.ic_favorite_white, R.string.tab_favorite)
    data object Nearby : StationTab(R.drawable.ic_nearby, R.string.tab_nearby)
}
