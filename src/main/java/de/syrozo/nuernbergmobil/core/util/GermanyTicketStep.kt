/*
 * Step indicator view that reads a step number from XML and numbers the step slots up to that
 * step, leaving later slots empty.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.GermantTicketStepBinding

class GermanyTicketStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GermantTicketStepBinding.inflate(LayoutInflater.from(context), this, true)

    private val step1: TextView
        get() = binding.step1
    private val step2: TextView
        get() = binding.step2
    private val step3: TextView
        get() = binding.step3
    private val step4: TextView
        get() = binding.step4

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GermanyTicketStep, 0, 0)

        // Defaults to 1 when the attribute is missing, so only the first slot is numbered.
        val step = typedArray.getInt(R.styleable.GermanyTicketStep_step, 1)

        // Each slot shows its number only once step reaches it; step 3 gives 1, 2, 3 and an empty
        // fourth slot, and any value of 4 or more fills all four.
        step1.text = if (step >= 1) "1" else ""
        step2.text = if (step >= 2) "2" else ""
        step3.text = if (step >= 3) "3" else ""
        step4.text = if (step >= 4) "4" else ""

        typedArray.recycle()
    }
}
