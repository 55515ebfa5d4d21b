/*
 * View that inflates a circular layout and puts the drawable from its icon XML attribute into an
 * ImageView. That ImageView stays public so that containers such as IconTextInfo can replace the
 * image.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.GradientRedInfoCircleBinding

class GradientInfoCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GradientRedInfoCircleBinding.inflate(LayoutInflater.from(context), this, true)

    val icon: ImageView
        get() = binding.icon

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientInfoCircle, 0, 0)

        // If the attribute is unset, getDrawable returns null and the image is cleared.
        icon.setImageDrawable(typedArray.getDrawable(R.styleable.GradientInfoCircle_icon))

        typedArray.recycle()
    }
}
