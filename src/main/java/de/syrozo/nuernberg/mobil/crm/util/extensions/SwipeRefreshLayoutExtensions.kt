/*
 * Colours a SwipeRefreshLayout's refresh spinner and its circle background from colour resources,
 * falling back to the messenger colours when none are given.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.syrozo.nuernberg.mobil.crm.R

fun SwipeRefreshLayout.setupColors(
    @ColorRes spinnerColor: Int = R.color.messenger_spinner_color,
    @ColorRes backgroundColor: Int = R.color.messenger_spinner_background
) {
    // The ids are resolved to colour ints first, because these setters take colour values rather
    // than resource ids.
    setColorSchemeColors(ContextCompat.getColor(context, spinnerColor))
    setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, backgroundColor))
}
