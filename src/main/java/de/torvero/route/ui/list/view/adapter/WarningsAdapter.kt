/*
 * Shows a route's warnings as a list of rows, each with a title and an icon, and reports taps on a
 * row through showWarningDetail. The list stays empty until setData is called. setData picks the
 * rows by usage: either the HIGH, NORMAL and LOW warnings gathered from the route and its partial
 * routes, in that order, or the route's own warnings followed by its infos. onBindViewHolder then
 * picks each row's icon from the isWarning flag and the priority.
 */
package de.torvero.route.ui.list.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.entity.WarningPriority
import de.torvero.route.R
import de.torvero.route.databinding.RouteWarningListItemBinding

class WarningsAdapter(
    private val showWarningDetail: (Warning) -> Unit,
    private val usage: Usage = Usage.ALL_WARNINGS
) : RecyclerView.Adapter<WarningsAdapter.ViewHolder<ViewBinding>>() {

    enum class Usage {
        ALL_WARNINGS,
        GLOBAL_WARNINGS_AND_INFOS
    }

    /**
     * setData replaces this whole list, and getItemCount is 0 until the first call.
     */
    private var data: List<Warning> = emptyList()

    fun setData(route: Route) {
        data = when (usage) {
            Usage.ALL_WARNINGS -> prepareWarningList(route)
            Usage.GLOBAL_WARNINGS_AND_INFOS -> getGlobalWarnings(route)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder<out VB: ViewBinding>(val binding: VB)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewBinding> =
        ViewHolder(
        RouteWarningListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever inflates
         * RouteWarningListItemBinding.
         */
        with(holder.binding as RouteWarningListItemBinding) {
            val warning = data[position]
            textLowWarning.text = warning.title
            // The explicit `this.` names the row view, because the local warning value shadows it.
            this.warning.setOnClickListener {
                showWarningDetail(warning)
            }
            // Example: a warning with isWarning true and NORMAL priority gets ic_incident_yellow,
            // while PHONE or a null priority yields null and falls back to ic_info_grey, as an
            // info does.
            when(warning.isWarning) {
                true ->
                    when (warning.priority) {
                        WarningPriority.HIGH -> R.drawable.ic_incident
                        WarningPriority.NORMAL -> R.drawable.ic_incident_yellow
                        WarningPriority.LOW -> R.drawable.ic_incident_grey
                        WarningPriority.PHONE, null -> null
                    }
                false -> R.drawable.ic_info_grey
            }?.let {
                icon.setImageResource(it)
            } ?: run {
                icon.setImageResource(R.drawable.ic_info_grey)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Warnings with priority PHONE or null never reach this list, and the route's infos are not
     * read here.
     */
    private fun prepareWarningList(route: Route): List<Warning> {
        val high = getByPriority(route, WarningPriority.HIGH)
        val normal = getByPriority(route, WarningPriority.NORMAL)
        val low = getByPriority(route, WarningPriority.LOW)
        return high + normal + low
    }

    /**
     * Route-level warnings come first, then each partial route's warningsNew in list order.
     * contains uses equality, so a warning equal to one already added for this priority is
     * skipped.
     */
    private fun getByPriority(route: Route, priority: WarningPriority): List<Warning> = buildList {
        route.warnings?.filter { w -> w.priority == priority }?.forEach {
            if (!contains(it)) {
                add(it)
            }
        }
        route.partialRoutes
            .forEach { route ->
                route.warningsNew?.filter { w -> w.priority == priority }
                    ?.forEach {
                        if (!contains(it)) {
                            add(it)
                        }
                    }
            }
    }

    /**
     * There is no priority filter or deduplication here. Setting isWarning to false changes the
     * info objects themselves, so the flag stays false on those instances after this call.
     */
    private fun getGlobalWarnings(route: Route): List<Warning> = buildList {
        route.warnings?.forEach { warning ->
            add(warning)
        }
        // Infos are shown in the same list but flagged as non-warnings
        route.infos?.forEach { warning ->
            warning.isWarning = false
            add(warning)
        }
    }
}
