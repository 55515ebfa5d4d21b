/*
 * Shows a number between two buttons and keeps their enabled state in step with min and max
 * through render, which each setter calls after storing its value. A click changes count by one;
 * only count's setter reports to onChanged, and changes to min or max never do.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import de.syrozo.nuernbergmobil.databinding.TicketCounterBinding

class Counter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TicketCounterBinding =
        TicketCounterBinding.inflate(LayoutInflater.from(context), this, true)

    val decrease: CounterButton get() = binding.decrease
    val quantity: TextView get() = binding.quantity
    val increase: CounterButton get() = binding.increase

    var min: Int = 1
        set(value) {
            field = value
            render()
        }
    var max: Int = 20
        set(value) {
            field = value
            render()
        }
    var onChanged: (Int) -> Unit = {}

    /**
     * Not clamped: the range holds only because render disables decrease at count <= min and
     * increase at count >= max, so with min 1 and count 1 only increase is active.
     */
    var count: Int = 1
        set(value) {
            field = value
            onChanged(value)
            render()
        }

    init {
        render()
        gravity = Gravity.CENTER_VERTICAL
        increase.setOnClickListener {
            count += 1
            render()
        }
        decrease.setOnClickListener {
            count -= 1
            render()
        }
    }

    private fun render() {
        decrease.isEnabled = count > min
        increase.isEnabled = count < max
        quantity.text = "$count"
    }

    /**
     * Disabling turns off both buttons; re-enabling calls render so the min and max limits apply
     * again instead of both buttons being enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        decrease.isEnabled = enabled
        increase.isEnabled = enabled
        if (enabled) {
            render()
        }
    }
}
