/*
 * Feeds a RecyclerView with one mixed list: warnings first, then departures, each wrapped in a
 * ViewModel subtype. setData rebuilds that list, and setDate replaces only the timestamp carried
 * by departure rows. The layout resource ID of each row doubles as its view type, so
 * getItemViewType picks a layout, onCreateViewHolder inflates and binds it, and onBindViewHolder
 * fills it. Clicks on a row go to the matching callback passed in through the constructor.
 */
package de.torvero.departure.view.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.util.inflate
import de.torvero.departure.R
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.Warning
import de.torvero.departure.databinding.DepartureListItemBinding
import de.torvero.departure.databinding.WarningListItemBinding
import de.torvero.departure.view.util.renderItem
import java.time.LocalDateTime

class DepartureListAdapter(

    val accessibilityIcon: Int?,
    val onDepartureClick: (Departure) -> Unit,
    val onWaningClick: (Warning) -> Unit

) : RecyclerView.Adapter<DepartureListAdapter.ViewHolder>() {

    sealed class ViewModel {
        /**
         * The default value stamps each item with the current time when it is built, which setData
         * relies on until setDate replaces it.
         */
        data class DepartureItem(val departure: Departure, val dateTimeTz: LocalDateTime = LocalDateTime.now()) : ViewModel()
        data class WarningItem(val warning: Warning) : ViewModel()
    }

    /**
     * Holds the binding as the general ViewBinding type, so binding code must check the concrete
     * type before use.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var list: List<ViewModel> = listOf()

    fun setData(departures: List<Departure>, warnings: List<Warning>) {
        /**
         * Builds a fresh list each time, so the previous items are discarded. For example, 2
         * warnings and 3 departures give positions 0–1 for the warnings and 2–4 for the
         * departures.
         */
        list = (warnings.map { ViewModel.WarningItem(warning = it) }) + (departures.map { ViewModel.DepartureItem(departure = it) })
        /**
         * A full refresh, so every visible row is bound again.
         */
        notifyDataSetChanged()
    }

    fun setDate(dateTimeTz: LocalDateTime) {
        // Copies each departure item with the new time. Warning items are kept as they are, so the
        // order and count of rows do not change.
        val newList = list.map {
            when(it) {
                is ViewModel.DepartureItem -> it.copy(dateTimeTz = dateTimeTz)
                else -> it
            }
        }
        list = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the layout ID returned by getItemViewType; any value other than the
        // departure layout is treated as a warning row.
        return if (viewType == R.layout.departure_list_item) {
            ViewHolder(DepartureListItemBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(WarningListItemBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(list[position]) {
            is ViewModel.DepartureItem -> R.layout.departure_list_item
            is ViewModel.WarningItem -> R.layout.warning_list_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (val model = list[position]) {
            is ViewModel.DepartureItem ->
                if (binding is DepartureListItemBinding) {
                    bindDepartureItem(binding, model)
                }
            is ViewModel.WarningItem ->
                if (binding is WarningListItemBinding) {
                    bindWarningItem(binding, model)
                }
        }
    }

    private fun bindDepartureItem(binding: DepartureListItemBinding, item: ViewModel.DepartureItem) {
        val departure = item.departure
        // renderItem gets the same time for every departure row, as set by setData or setDate.
        binding.root.context?.let {
            binding.renderItem(accessibilityIcon, departure, item.dateTimeTz, it)
        }
        binding.root.setOnClickListener { onDepartureClick.invoke(departure) }
    }

    private fun bindWarningItem(binding: WarningListItemBinding, item: ViewModel.WarningItem) {
        // The warning layout's root view itself shows the text, so only the title is displayed.
        binding.root.text = item.warning.title
        binding.root.setOnClickListener { onWaningClick.invoke(item.warning) }
    }

}
