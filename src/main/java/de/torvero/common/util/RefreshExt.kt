/*
 * Applies the shared darkGray spinner colour and lightGray spinner background to a
 * SwipeRefreshLayout.
 */
package de.torvero.common.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.torvero.common.R

fun SwipeRefreshLayout.defaultColorsScheme() {
    setColorSchemeResources(R.color.darkGray)
    setProgressBackgroundColorSchemeResource(R.color.lightGray)
}
