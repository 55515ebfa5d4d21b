/*
 * Row view that combines a GradientInfoCircle icon with a text, both filled from this view's own
 * drawable and content XML attributes.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.IconTextInfoBinding

class IconTextInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextInfoBinding.inflate(LayoutInflater.from(context), this, true)

    val icon: GradientInfoCircle
        get() = binding.icon

    val text: TextView
        get() = binding.text

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextInfo, 0, 0)

        // Sets the inner circle's ImageView directly, overriding whatever that circle read from
        // its own icon attribute.
        icon.icon.setImageDrawable(typedArray.getDrawable(R.styleable.IconTextInfo_drawable))

        // If content is unset, the text stays empty.
        text.text = typedArray.getString(R.styleable.IconTextInfo_content)

        typedArray.recycle()
    }
}
