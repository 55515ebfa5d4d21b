/*
 * Shows a RecyclerView of elevator status rows, which may be framed by header and footer entries.
 * The data list drives every step. getItemViewType compares each entry with the Header and Footer
 * objects and treats everything else as ITEM. onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills item rows and wires the footer button. Tapping a row's bell passes that
 * row's ElevatorInfo to onAboClicked, and the footer button calls onSubscribeClicked.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import de.torvero.common.data.util.getDateTimeFormatted
import de.syrozo.core.disruption.domain.entity.DirectionState
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DisruptionElevatorFooterBinding
import de.syrozo.nuernbergmobil.databinding.DisruptionElevatorHeaderBinding
import de.syrozo.nuernbergmobil.databinding.ElevatorListItemBinding
import de.syrozo.nuernbergmobil.disruption.view.ui.data.UiElevatorListInfo
import de.syrozo.nuernbergmobil.disruption.view.ui.util.disruptionColor
import de.syrozo.nuernbergmobil.disruption.view.ui.util.drawable

class ElevatorAdapter(
    private val onAboClicked: (ElevatorInfo) -> Unit,
    private val onSubscribeClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants are view type ids, shared by getItemViewType and onCreateViewHolder. They
     * only need to be distinct.
     */
    companion object TYPE {
        const val HEADER = 1
        const val ITEM = 2
        const val FOOTER = 3
    }

    /**
     * Every assignment calls notifyDataSetChanged, so the whole list is rebound without diffing.
     */
    var data: List<UiElevatorListInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than HEADER or FOOTER gets the item layout.
        return when (viewType) {
            HEADER -> HeaderViewHolder(
                DisruptionElevatorHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            FOOTER -> FooterViewHolder(
                DisruptionElevatorFooterBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> ElevatorViewHolder(
                ElevatorListItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ElevatorViewHolder -> {
                // The cast relies on getItemViewType. Every entry that is neither Header nor
                // Footer reaches an ElevatorViewHolder, so such entries must be Item instances.
                holder.bind(data[position] as UiElevatorListInfo.Item)
            }
            is HeaderViewHolder -> {
            }
            is FooterViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, and null falls through to ITEM.
        val item = data.getOrNull(position)
        return if (item == UiElevatorListInfo.Header)
            HEADER
        else if (item == UiElevatorListInfo.Footer)
            FOOTER
        else
            ITEM
    }

    inner class ElevatorViewHolder(val binding: ElevatorListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: UiElevatorListInfo.Item) {
            val info = data.info
            val abo = data.isAbo

            binding.stationName.text = info.station
            binding.placement.text = info.placement
            // "ok" gives a green tint, icon and text, and "malfunction" gives red ones. Any other
            // state sets neither, so the badge keeps whatever the recycled view showed before.
            if (info.state == "ok") {
                DrawableCompat.setTint(
                    binding.elevatorState.background,
                    DirectionState.GREEN.disruptionColor()
                )
                binding.elevatorState.setImageResource(DirectionState.GREEN.drawable())
                binding.elevatorStateText.text = itemView.context.getString(R.string.elevator_ok)
            }
            if (info.state == "malfunction") {
                DrawableCompat.setTint(
                    binding.elevatorState.background,
                    DirectionState.RED.disruptionColor()
                )
                binding.elevatorState.setImageResource(DirectionState.RED.drawable())
                binding.elevatorStateText.text =
                    itemView.context.getString(R.string.elevator_malfunction)
            }
            // The formatted date and time is inserted into the elevator_date string.
            binding.date.text = itemView.context.getString(
                R.string.elevator_date,
                info.date.getDateTimeFormatted()
            )

            // The icon and the content description both follow isAbo. A filled bell always goes
            // with the subscribed description, and the plain bell with unsubscribed.
            binding.actionAbo.setImageResource(if (abo) R.drawable.ic_bell_filled else R.drawable.ic_bell)
            binding.actionAbo.contentDescription = binding.root.resources.getString(
                if (abo) R.string.cd_subscribed else R.string.cd_unsubscribed
            )
            // The listener is reset on every bind, so a recycled row reports the info it currently
            // shows rather than an earlier one.
            binding.actionAbo.setOnClickListener { onAboClicked(info) }
        }
    }

    inner class HeaderViewHolder(val binding: DisruptionElevatorHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: DisruptionElevatorFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The click only invokes the callback and sends no row data, so the footer needs no
            // item from data.
            binding.elevatorSubscribe.setOnClickListener {
                onSubscribeClicked()
            }
        }
    }
}
