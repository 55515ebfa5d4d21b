/*
 * Shows stations, each paired with a favorite flag, in a RecyclerView and reports row and
 * favorite-icon taps through the constructor callbacks. When isHistory is set and the list is not
 * empty, one extra footer row with a clear button follows the stations. getItemCount and
 * getItemViewType together make that footer the last position, and onBindViewHolder branches on
 * the holder type chosen in onCreateViewHolder.
 */
package de.torvero.station.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.Station
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.title
import de.torvero.station.R
import de.torvero.station.databinding.ClearListItemBinding
import de.torvero.station.databinding.StationListItemBinding
import de.torvero.station.ui.view.util.imageResource

class StationListAdapter(
    private val onClick: (Station) -> Unit,
    private val onFavoriteClick: (Station) -> Unit,
    private val onClear: () -> Unit = {},
    private val isHistory: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Each pair holds a station and whether it is currently a favorite.
    private var list: List<Pair<Station, Boolean>> = emptyList()

    fun setData(items: List<Pair<Station, Boolean>>) {
        list = items
        // Every row is rebound on each update, since no change set is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at position list.size; for example, 3 stations give itemCount 4, so
        // position 3 is FOOTER.
        return if (isHistory && position == itemCount - 1) FOOTER else ITEM
    }

    inner class ViewHolder(val binding: StationListItemBinding) : RecyclerView.ViewHolder(binding.root)
    
    inner class ClearViewHolder(val binding: ClearListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == FOOTER) {
            val binding = ClearListItemBinding.inflate(inflater, parent, false)
            ClearViewHolder(binding)
        } else {
            val binding = StationListItemBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        }
    }

    // A non-empty history list gets an extra footer row with the clear button
    override fun getItemCount() = if (list.isNotEmpty() && isHistory) list.size + 1 else list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.binding
            val context = binding.root.context
            // Only positions below list.size reach this branch, so indexing cannot overrun.
            val (station, isFavorite) = list[position]
            binding.name.setHtml(station.title())
            binding.icon.setImageResource(station.type.imageResource())
            // Color and background are set on every bind so a reused row carries no styling from
            // an earlier position.
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            binding.root.setOnClickListener { onClick(station) }
            
            binding.loading.hide()
            binding.favorite.setImageResource(
                if (isFavorite) R.drawable.ic_favorite_filled
                else R.drawable.ic_favorite_white
            )
            // The description follows the same flag as the icon.
            binding.favorite.contentDescription =
                binding.root.resources.getString(if (isFavorite) R.string.cd_favorite else R.string.cd_unfavorite)
            binding.favorite.setOnClickListener { onFavoriteClick(station) }
        } else if (holder is ClearViewHolder) {
            // The footer carries no station data, so only its button listener is bound.
            holder.binding.clear.setOnClickListener { onClear() }
        }
    }

    companion object {
        private const val ITEM = 0
        private const val FOOTER = 1
    }
}
