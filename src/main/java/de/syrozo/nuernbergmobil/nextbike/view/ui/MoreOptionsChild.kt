/*
 * One more-options list entry: title string, image resource, click handler and horizontal padding
 * (default 8).
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreOptionsChild(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
    val clickEvent: (View) -> Unit,
    val paddingHorizontal: Int = 8
)
