/*
 * Lays out modal buttons in a two-column grid that never scrolls horizontally.
 */
package de.torvero.route.ui.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class RouteListModalButtonLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollHorizontally(): Boolean = false
}
