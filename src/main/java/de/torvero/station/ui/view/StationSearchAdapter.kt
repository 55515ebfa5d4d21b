/*
 * Shows stations as rows with a type icon, an HTML-formatted name and a favorite toggle. setData
 * swaps the whole list of station–favorite pairs and rebinds every row. Row and favorite taps only
 * call back with the station, so a row's favorite icon changes only when new pairs arrive through
 * setData.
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
import de.torvero.station.databinding.StationListItemBinding
import de.torvero.station.ui.view.util.imageResource

internal class StationSearchAdapter(
    private val onClick: (Station) -> Unit,
    private val onFavoriteClick: (Station) -> Unit
) : RecyclerView.Adapter<StationSearchAdapter.ViewHolder>() {

    /**
     * Second value of each pair is whether the station is a favorite; it picks the heart drawable
     * and the accessibility text.
     */
    private var list: List<Pair<Station, Boolean>> = listOf()

    fun setData(items: List<Pair<Station, Boolean>>) {
        this.list = items
        // Every visible row is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    /**
     * Text color, background, listeners and spinner are reset on every bind so a recycled view
     * carries nothing over from the station it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val context = this.root.context
            val (station, isFavorite) = list[position]

            // set name and icon
            name.setHtml(station.title())
            icon.setImageResource(station.type.imageResource())

            // set style
            name.setTextColor(ContextCompat.getColor(context, R.color.black))

            // set background
            root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

            root.setOnClickListener {
                onClick(station)
            }

            // Rows never show their loading spinner from this adapter; it is hidden on each bind.
            loading.hide()

            // favorite
            favorite.setImageResource(
                if (isFavorite) {
                    R.drawable.ic_favorite_filled
                } else {
                    R.drawable.ic_favorite_white
                }
            )
            // The description follows the same flag as the icon: a favorite row gets cd_favorite,
            // any other row gets cd_unfavorite.
            favorite.contentDescription =
                root.resources.getString(if (isFavorite) R.string.cd_favorite else R.string.cd_unfavorite)
            // Only reports the tap; the icon is left as is until setData is called again.
            favorite.setOnClickListener {
                onFavoriteClick(station)
            }
        }
    }

    inner class ViewHolder(val binding: StationListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
