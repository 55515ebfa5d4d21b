/*
 * Sets a row's card background: Last and Single get the rounded-bottom drawable, while First,
 * Middle and the default null get the middle one.
 */
package de.torvero.route.ui.detail.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import de.torvero.route.R

fun ViewGroup.setViewBackground(position : RouteDetailsListAdapter.ItemPosition? = null) {
    val drawableRes = when(position) {
        RouteDetailsListAdapter.ItemPosition.Last,
        RouteDetailsListAdapter.ItemPosition.Single -> R.drawable.route_details_rounded_bottom_bg
        else -> R.drawable.route_details_middle_bg
    }

    background = ContextCompat.getDrawable(context, drawableRes)
}
