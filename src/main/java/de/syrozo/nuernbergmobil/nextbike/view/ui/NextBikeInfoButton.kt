/*
 * A ConstraintLayout that inflates its own button layout into itself and sets the title text from
 * the title XML attribute of the NextBikeInfoButton styleable.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.LayoutNextbikeInfoButtonBinding

class NextBikeInfoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * The binding is declared before init because init reads title through it.
     */
    private val binding: LayoutNextbikeInfoButtonBinding =
        LayoutNextbikeInfoButtonBinding.inflate(LayoutInflater.from(context), this, true)

    val title: TextView get() = binding.title

    init {
        // If the attribute is absent, getString returns null and the title stays empty. The
        // TypedArray is recycled once the value has been read.
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NextBikeInfoButton, 0, 0)
        title.text = ta.getString(R.styleable.NextBikeInfoButton_title)
        ta.recycle()
    }
}
