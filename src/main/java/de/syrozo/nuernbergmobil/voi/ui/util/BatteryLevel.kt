/*
 * A compound view that inflates its battery layout into itself and shows a vehicle battery as a
 * percentage text plus an icon for its charge level; callers refresh both at once through
 * setBattery.
 */
package de.syrozo.nuernbergmobil.voi.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.torvero.common.map.data.entity.VehicleBattery
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.BatteryLevelBinding

class BatteryLevel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view with attachToRoot true adds the inflated children straight into this
     * ConstraintLayout.
     */
    private val binding: BatteryLevelBinding = BatteryLevelBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private val batteryIV get() = binding.batteryIV
    private val batteryTV get() = binding.batteryTV

    fun setBattery(battery: VehicleBattery) {
        batteryTV.text = context.getString(R.string.voi_battery_percentage, battery.percent)
        // The when covers all three Level values with no else, so a new Level constant stops this
        // compiling until it gets an icon.
        val batteryIcon = when (battery.level) {
            VehicleBattery.Level.HIGH -> R.drawable.ic_battery_high
            VehicleBattery.Level.MEDIUM -> R.drawable.ic_battery_medium
            VehicleBattery.Level.LOW -> R.drawable.ic_battery_low
        }
        batteryIV.setImageResource(batteryIcon)
    }

}
