package de.lorrerel.shared.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Returns float pixels without rounding. For example, 8 dp at density 2.0 gives 16.0.
 */
fun Int.dpToPx(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
)

/**
 * The same conversion with the system density, for code without a Context; whole pixels, cut off.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Pixels back to whole dp with the system density, cut off: 33 px at density 2.0 gives 16.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
