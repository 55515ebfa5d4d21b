/*
 * A keyboard-aware constraint layout that inflates a layout holding a gradient view into itself.
 * On API levels up to P it builds a ConstraintSet that connects the gradient view's four sides to
 * the parent's matching sides, then applies that set to this layout.
 */
package de.lorrerel.shared.utils.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import de.lorrerel.shared.databinding.SharedGradientConstraintLayoutBinding

class GradientConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KeyboardAwareConstraintLayout(context, attrs, defStyle) {

    private val binding: SharedGradientConstraintLayoutBinding by lazy {
        SharedGradientConstraintLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Stretch the gradient view to the parent's edges on older API levels
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintSet)

            constraintSet.connect(binding.gradientView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.gradientView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(binding.gradientView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(binding.gradientView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            // applyTo writes the connections made above onto the matching child, so it has to run
            // after every connect call.
            constraintSet.applyTo(this)
        }
    }
}
