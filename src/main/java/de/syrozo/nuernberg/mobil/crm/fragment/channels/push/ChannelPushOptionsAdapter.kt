package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigEntryTimeSlot
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate

/**
 * Shows one row per time slot of the edited entry: its start and stop time (minutes since
 * midnight, shown as HH:mm) and a trash button. The adapter position is passed to the callbacks.
 */
class ChannelPushOptionsAdapter internal constructor(
    private val contract: Contract,
    private var data: Array<NotificationsConfigEntryTimeSlot> = arrayOf(),
) : RecyclerView.Adapter<ChannelPushOptionsAdapter.VH>() {

    interface Contract {
        fun onTrashClick(index: Int)
        fun onDateStartClick(index: Int)
        fun onDateEndClick(index: Int)
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_channel_push_option)) {
        private val startTextView: TextView = ViewCompat.requireViewById(itemView, R.id.startTextView)
        private val stopTextView: TextView = ViewCompat.requireViewById(itemView, R.id.stopTextView)
        private val trashButton: ImageButton = ViewCompat.requireViewById(itemView, R.id.trashButton)

        fun bind(contract: Contract, position: Int, timeSlot: NotificationsConfigEntryTimeSlot) {
            startTextView.text = "%02d:%02d".format(timeSlot.start / 60, timeSlot.start % 60)
            stopTextView.text = "%02d:%02d".format(timeSlot.stop / 60, timeSlot.stop % 60)
            startTextView.setOnClickListener { contract.onDateStartClick(position) }
            stopTextView.setOnClickListener { contract.onDateEndClick(position) }
            trashButton.setOnClickListener { contract.onTrashClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(contract, position, data[position])

    /**
     * Replaces the whole array and rebinds all rows, so the positions captured in bind match.
     */
    fun changeData(timeSlots: Array<NotificationsConfigEntryTimeSlot>) {
        data = timeSlots
        notifyDataSetChanged()
    }
}
