package eos.uptrade.ui_components.utility

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The dimension in pixels that the theme of [context] gives [attr], or 0 if the theme has none.
 */
fun dimensionFromAttribute(context: Context, @AttrRes attr: Int): Float {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(context.resources.displayMetrics)
    } else {
        0f
    }
}
