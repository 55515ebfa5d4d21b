/*
 * Shows push notification config entries in a RecyclerView, one row per entry, labelled with its
 * 1-based number, its weekdays grouped into ranges, and either its time slots or an all-day label.
 * The adapter holds the current array, which changeData swaps out whole, and passes each element
 * with its index to VH.bind. Taps on a row or its trash button are not handled here; they are
 * passed on as positions to the Contract the host supplies.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChannelPushDetailsBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.notifications.NotificationsConfigEntry
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate

class ChannelPushDetailsAdapter internal constructor(
    private val contract: Contract,
    private var data: Array<NotificationsConfigEntry> = arrayOf(),
) : RecyclerView.Adapter<ChannelPushDetailsAdapter.VH>() {


    /**
     * The host implements these callbacks, and both get the position the row had when it was last
     * bound.
     */
    interface Contract {
        fun onTrashClick(position: Int)
        fun onClick(position: Int)
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_channel_push_details)) {
        private val binding by lazy {
            ItemChannelPushDetailsBinding.bind(itemView)
        }

        private val context by lazy {
            itemView.context
        }

        fun bind(contract: Contract, position: Int, entry: NotificationsConfigEntry) {
            with(binding) {
                // Rows are numbered from 1, so the entry at position 0 gets the label formatted
                // with 1, and that label also feeds the spoken descriptions of the trash button
                // and the row.
                val name = context.getString(R.string.push_entry, position + 1)
                nameTextView.text = name
                trashButton.contentDescription = context.getString(R.string.talkback_push_option_remove, name)
                dateTextView.text = run {
                    val short = context.resources.getStringArray(R.array.weekday_short)
                    val long = context.resources.getStringArray(R.array.weekday)

                    // Shift to Monday-based indices and merge consecutive weekdays into ranges
                    val daysShort = entry.days
                        .map { (it + 6) % 7 }
                        .sorted()
                        .let { days -> (0..6).filter { it in days } }
                        .fold(mutableListOf<IntRange>()) { list, next ->
                            val last = list.lastOrNull()
                            // This merge relies on the days arriving ascending, with duplicates
                            // and values outside 0..6 dropped by the filter above. For mapped days
                            // 0, 1, 2, 4 the list grows 0..0, 0..1, 0..2, and then 4..4 starts a
                            // new range. Day 6 and day 0 are never joined across the end of the
                            // week.
                            if (last?.last == next - 1) {
                                list.remove(last)
                                list.add(IntRange(last.first, next))
                            } else {
                                list.add(IntRange(next, next))
                            }
                            list
                        }.joinToString {
                            // A single day shows one short name and a range shows first-last, so
                            // 0..2 and 4..4 become short[0]-short[2], short[4], joined by the
                            // default comma separator.
                            if (it.first == it.last) {
                                short[it.first]
                            } else {
                                "${short[it.first]}-${short[it.last]}"
                            }
                        }
                    // Same grouping as above, but with full weekday names and a spoken from-to
                    // phrase, used only for the accessibility description.
                    val daysLong = entry.days
                        .map { (it + 6) % 7 }
                        .sorted()
                        .let { days -> (0..6).filter { it in days } }
                        .fold(mutableListOf<IntRange>()) { list, next ->
                            val last = list.lastOrNull()
                            if (last?.last == next - 1) {
                                list.remove(last)
                                list.add(IntRange(last.first, next))
                            } else {
                                list.add(IntRange(next, next))
                            }
                            list
                        }.joinToString {
                            if (it.first == it.last) {
                                long[it.first]
                            } else {
                                context.getString(R.string.talkback_day_from_to, long[it.first], long[it.last])
                            }
                        }
                    // Slot start and stop are split by 60 into two-digit hours and minutes, so 510
                    // to 1020 renders as 08:30-17:00, and several slots are comma-separated.
                    val times = if (entry.allDay) {
                        context.getString(R.string.all_day)
                    } else {
                        entry.timeSlots.joinToString(", ") {
                            "%02d:%02d-%02d:%02d".format(
                                it.start / 60, it.start % 60,
                                it.stop / 60, it.stop % 60
                            )
                        }
                    }
                    // Screen readers announce the row with full day names, while the visible text
                    // uses the short form.
                    root.contentDescription = "$name: $daysLong, $times"
                    "$daysShort $times"
                }

                // The listeners capture the position passed to bind, and changeData calls
                // notifyDataSetChanged, which rebinds rows with their new positions.
                trashButton.setOnClickListener {
                    contract.onTrashClick(position)
                }
                root.setOnClickListener {
                    contract.onClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(contract, position, data[position])

    /**
     * Keeps the given array reference and redraws the whole list, because no per-item change is
     * worked out.
     */
    fun changeData(entries: Array<NotificationsConfigEntry>) {
        data = entries
        notifyDataSetChanged()
    }
}
