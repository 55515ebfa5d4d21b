/*
 * Shows five fixed accessibility switches, each tied to one Boolean of a
 * RouteSettings.AccessibilityOptions held by the adapter. setData replaces that value and rebinds
 * every row, and onBindViewHolder picks each row's label and state from its position. When the
 * user flips a switch, the adapter leaves its own options unchanged. Instead it passes
 * onSwitchChangeListener a copy with that one field changed, so the displayed state follows only
 * what is next handed to setData.
 */
package de.torvero.route.ui.setting.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.R
import de.torvero.route.databinding.ItemSelectTransportationBinding

class PersonalSettingAdapter(
    private val onSwitchChangeListener: (RouteSettings.AccessibilityOptions) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with every option off so rows can be bound before the first setData.
     */
    private var options = RouteSettings.AccessibilityOptions(
        noEscalators = false,
        noElevators = false,
        wheelchair = false,
        lowPlatformVehicle = false,
        noSolidStairs = false
    )

    fun setData(newOptions: RouteSettings.AccessibilityOptions) {
        this.options = newOptions
        // A row's content comes from fields of one shared object rather than from a list, so every
        // row is rebound instead of diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PersonalViewHolder(
            ItemSelectTransportationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is PersonalViewHolder) return
        val context = holder.binding.root.context
        // Row order is fixed here and must match the copy in the listener below; for example,
        // position 2 both shows and edits noElevators.
        val name = when (position) {
            0 -> Option(context.getString(R.string.route_search_settings_no_solid_stairs), options.noSolidStairs)
            1 -> Option(context.getString(R.string.route_search_settings_no_escalators), options.noEscalators)
            2 -> Option(context.getString(R.string.route_search_settings_no_elevators), options.noElevators)
            3 -> Option(context.getString(R.string.route_search_settings_low_platform_vhcl), options.lowPlatformVehicle)
            4 -> Option(context.getString(R.string.route_search_settings_wheelchair), options.wheelchair)
            else -> Option(context.getString(R.string.route_search_settings_wheelchair), false)
        }
        // Cleared first because bind sets isChecked, which would otherwise fire the listener left
        // from an earlier binding of this recycled view and report a change the user never made.
        holder.binding.transportationName.setOnCheckedChangeListener(null)
        holder.bind(name)
        holder.binding.transportationName.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChangeListener(
                when (position) {
                    // Reads options when the click happens, not when the row was bound, so values
                    // from a setData in between are kept for the other fields.
                    0 -> options.copy(noSolidStairs = isChecked)
                    1 -> options.copy(noEscalators = isChecked)
                    2 -> options.copy(noElevators = isChecked)
                    3 -> options.copy(lowPlatformVehicle = isChecked)
                    4 -> options.copy(wheelchair = isChecked)
                    else -> options
                }
            )
        }
    }

    /**
     * Must equal the number of position cases handled above.
     */
    override fun getItemCount() = 5

    data class Option(val name: String, val isChecked: Boolean)

    inner class PersonalViewHolder(val binding: ItemSelectTransportationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Option) {
            binding.transportationName.text = option.name
            binding.transportationName.isChecked = option.isChecked
        }
    }
}
