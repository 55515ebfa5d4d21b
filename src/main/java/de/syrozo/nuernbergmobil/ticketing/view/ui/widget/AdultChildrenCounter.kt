/*
 * Groups an adult counter and a children counter from the inflated layout into one view, and
 * exposes their count, min and max as flat properties that read and write straight through to the
 * two counters. The init block first copies the four XML bounds into the counters, with max 20 and
 * min 1 when an attribute is absent, then wires each counter's onChanged to the matching public
 * callback.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AdultChildrenCounterBinding

class AdultChildrenCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        AdultChildrenCounterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called with the new adult count; the lambda wired in init reads this property on each
     * change, so assigning it after construction still takes effect.
     */
    var onAdultCountChanged: (Int) -> Unit = {}

    var onChildrenCountChanged: (Int) -> Unit = {}

    init {
        // Runs after binding is assigned; the bound properties below have no backing fields, so
        // setting them here already reaches the inflated counters.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AdultChildrenCounter,
            0,
            0
        )
            .apply {
                try {
                    maxAdults = getInt(R.styleable.AdultChildrenCounter_maxAdults, 20)
                    minAdults = getInt(R.styleable.AdultChildrenCounter_minAdults, 1)
                    maxChildren = getInt(R.styleable.AdultChildrenCounter_maxChildren, 20)
                    minChildren = getInt(R.styleable.AdultChildrenCounter_minChildren, 1)
                } finally {
                    recycle()
                }
            }
        binding.adultCounter.onChanged = { onAdultCountChanged(it) }
        binding.childrenCounter.onChanged = { onChildrenCountChanged(it) }
    }

    var adultCount: Int
        get() = binding.adultCounter.count
        set(value) {
            binding.adultCounter.count = value
        }
    var maxAdults: Int
        get() = binding.adultCounter.max
        set(value) {
            binding.adultCounter.max = value
        }
    var minAdults: Int
        get() = binding.adultCounter.min
        set(value) {
            binding.adultCounter.min = value
        }

    var childrenCount: Int
        get() = binding.childrenCounter.count
        set(value) {
            binding.childrenCounter.count = value
        }
    var maxChildren: Int
        get() = binding.childrenCounter.max
        set(value) {
            binding.childrenCounter.max = value
        }
    var minChildren: Int
        get() = binding.childrenCounter.min
        set(value) {
            binding.childrenCounter.min = value
        }
}
