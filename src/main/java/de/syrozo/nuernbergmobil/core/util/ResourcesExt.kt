/*
 * Converts dp to pixels with the display density, so 10dp at density 2 gives 20px.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.res.Resources
import android.util.TypedValue

fun Resources.fromDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
