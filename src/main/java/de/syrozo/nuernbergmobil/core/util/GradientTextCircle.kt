/*
 * View that inflates a circular layout and shows the string from its infoText XML attribute.
 * Unlike GradientInfoCircle, the text view is private, so the text is fixed at inflation.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.GradientRedTextCircleBinding

class GradientTextCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GradientRedTextCircleBinding.inflate(LayoutInflater.from(context), this, true)

    private val textView: TextView
        get() = binding.text

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextCircle, 0, 0)

        // An unset attribute yields null, which the TextView shows as empty text.
        textView.text = typedArray.getString(R.styleable.GradientTextCircle_infoText)

        typedArray.recycle()
    }
}
