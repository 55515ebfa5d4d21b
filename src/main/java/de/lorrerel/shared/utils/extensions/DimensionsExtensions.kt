package de.lorrerel.shared.utils.extensions

import android.content.Context
import android.util.TypedValue

/**
 * Returns float pixels without rounding. For example, 8 dp at density 2.0 gives 16.0.
 */
fun Int.dpToPx(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
)
