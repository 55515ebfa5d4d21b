/*
 * Sealed set of two route tabs, Favorite and History, each carrying the drawable icon and string
 * resource for its label.
 */
package de.torvero.route.ui.favorite.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.torvero.route.R

sealed class RouteTab(
    @param:DrawableRes val icon: Int,
    @param:StringRes val stringRes: Int
) {
    data object Favorite : RouteTab(R.drawable.ic_favorite_white, R.string.tab_favorite)
    data object History : RouteTab(R.drawable.ic_historie, R.string.tab_history)
}
