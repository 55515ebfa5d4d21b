/*
 * Lists the phone-priority warnings of one route, each row showing the warning title with a phone
 * icon. Because route is lateinit, setData must run before the RecyclerView asks for the item
 * count. The warning list is rebuilt from route on every count and bind call. A tap on any row
 * hands the whole route, not the single warning, to onRouteItemClick.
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

class DemandResponsiveTransportAdapter(
    private val onRouteItemClick: (route: Route) -> Unit
) :
    RecyclerView.Adapter<DemandResponsiveTransportAdapter.ViewHolder<ViewBinding>>() {

    private lateinit var route: Route

    fun setData(route: Route) {
        this.route = route
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RouteWarningListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ViewBinding>,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever inflates
        // RouteWarningListItemBinding.
        val binding = holder.binding as RouteWarningListItemBinding
        val warning = getPhoneWarning(route)[position]
        binding.textLowWarning.text = warning.title
        binding.warning.setOnClickListener { onRouteItemClick(route) }
        binding.icon.setImageResource(R.drawable.ic_phone)
    }

    override fun getItemCount(): Int = getPhoneWarning(route).size

    /**
     * contains relies on Warning equality, so a warning repeated in several partial routes appears
     * once, in first-seen order. Partial routes with null infosNew add nothing.
     */
    private fun getPhoneWarning(route: Route): List<Warning> {
        val uniqueWarning = ArrayList<Warning>()
        route.partialRoutes.forEach { partialRoute ->
            partialRoute.infosNew?.filter { it.priority == WarningPriority.PHONE }
                ?.forEach { warningNew ->
                    if (!uniqueWarning.contains(warningNew))
                        uniqueWarning.add(warningNew)
                }
        }
        return uniqueWarning.toList()
    }

    inner class ViewHolder<VB : ViewBinding>(
        val binding: VB
    ) :
        RecyclerView.ViewHolder(binding.root)
}
