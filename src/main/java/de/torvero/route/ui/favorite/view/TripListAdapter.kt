/*
 * Lists routes as rows showing origin, destination and a favorite toggle. In history mode it adds
 * one footer row at the end for the clear action. The caller supplies data as pairs of route and
 * favorite flag through setData, which redraws every row. Taps pass the route to the caller's
 * callbacks. The adapter never changes a flag itself, so the icon updates only when new data
 * arrives.
 */
package de.torvero.route.ui.favorite.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.isCurrentLocation
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.title
import de.torvero.route.R
import de.torvero.route.databinding.TripClearListItemBinding
import de.torvero.route.databinding.TripListItemBinding

class TripListAdapter(
    private val onClick: (SectionedRoute) -> Unit,
    private val onToggleFavorite: (SectionedRoute) -> Unit,
    private val onMore: () -> Unit,
    private val isHistory: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The Boolean in each pair marks whether the route is a favorite. It sets the heart icon and
     * its content description.
     */
    private var list: List<Pair<SectionedRoute, Boolean>> = emptyList()

    inner class ViewHolder(val binding: TripListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ClearViewHolder(val binding: TripClearListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<Pair<SectionedRoute, Boolean>>?) {
        // A null argument keeps the previous list, but the redraw still runs.
        data?.let { list = it }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With three routes in history mode, itemCount is 4, so only position 3 becomes the
        // footer.
        return if (isHistory && position == itemCount - 1) FOOTER else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == FOOTER) {
            val binding = TripClearListItemBinding.inflate(layoutInflater, parent, false)
            ClearViewHolder(binding)
        } else {
            val binding = TripListItemBinding.inflate(layoutInflater, parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val holderBinding = holder.binding
            val context = holderBinding.root.context
            // Route rows use positions below list.size, so each position indexes the list
            // directly.
            val trip = list[position]
            // A current-location endpoint shows a fixed label. Any other endpoint shows its title
            // as HTML, or empty text when the endpoint is null.
            if (trip.first.origin.isCurrentLocation()) {
                holderBinding.nameOrigin.text =
                    context.getString(R.string.route_current_location)
            } else {
                holderBinding.nameOrigin.setHtml(
                    trip.first.origin?.title(resources = context.resources) ?: ""
                )
            }
            if (trip.first.destination.isCurrentLocation()) {
                holderBinding.nameDestination.text =
                    context.getString(R.string.route_current_location)
            } else {
                holderBinding.nameDestination.setHtml(
                    trip.first.destination?.title(resources = context.resources) ?: ""
                )
            }

            holderBinding.root.setOnClickListener { onClick(trip.first) }
            // The loading indicator is hidden on every bind, so a recycled row never keeps showing
            // it.
            holderBinding.loading.hide()
            holderBinding.favorite.setImageResource(
                if (trip.second) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_white
            )
            holderBinding.favorite.contentDescription =
                holderBinding.root.resources.getString(
                    if (trip.second) R.string.cd_favorite else R.string.cd_unfavorite
                )
            holderBinding.favorite.setOnClickListener { onToggleFavorite(trip.first) }
        } else if (holder is ClearViewHolder) {
            holder.binding.clear.setOnClickListener { onMore() }
        }
    }

    /**
     * The footer is added only when the history has entries, so an empty history shows no rows at
     * all.
     */
    override fun getItemCount(): Int = if (list.isNotEmpty() && isHistory) list.size + 1 else list.size

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        private const val ITEM = 0
        private const val FOOTER = 1
    }
}
