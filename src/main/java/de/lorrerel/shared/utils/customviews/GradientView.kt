/*
 * A plain view whose only behaviour is setting a shared gradient drawable resource as its
 * background when it is constructed.
 */
package de.lorrerel.shared.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.lorrerel.shared.R

class GradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.shared_background_light_black_gradient)
    }
}
