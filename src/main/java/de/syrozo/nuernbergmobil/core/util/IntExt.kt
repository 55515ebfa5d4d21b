/*
 * Dp to pixels through the system density, truncated; 10 at density 2.75 gives 27.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.res.Resources

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
