/*
 * Fills the route search header of a RecyclerView from a RoutesListUiState: origin, destination
 * and optional via names, departure or arrival mode with its time, the dwell time at the via stop,
 * and the favorite and filter icons. The adapter calls render on each bind, passing one callback
 * per control. Every render sets the texts and visibilities again and replaces the click
 * listeners, so a reused holder shows nothing from an earlier state. Adding or removing a via stop
 * first toggles the via group locally; only removal also notifies its caller at once.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.util.getDateTimeFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.ui.badgeNotification
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.title
import de.torvero.route.R
import de.torvero.route.databinding.RoutesHeaderBinding
import de.torvero.route.ui.list.model.RoutesListUiState
import java.time.LocalDateTime

/**
 * The default binding is inflated with attachToRoot false, because RecyclerView attaches the item
 * view itself.
 */
class RouteListHeaderViewHolder(
    parent: ViewGroup,
    private val binding: RoutesHeaderBinding = RoutesHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun render(
        state: RoutesListUiState,
        onViaClick: () -> Unit,
        onRemoveViaStation: () -> Unit,
        onResidenceTimeClick: () -> Unit,
        onOriginClick: () -> Unit,
        onDestinationClick: () -> Unit,
        onLocationClick: () -> Unit,
        onSwapStationClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onFilterClick: () -> Unit,
        onDepartureClick: () -> Unit,
    ) {
        val context = binding.root.context

        // A null origin is shown as the current-location label instead of a station title.
        state.origin?.also {
            binding.nameOrigin.setHtml(it.title(context.resources))
        } ?: run {
            binding.nameOrigin.text = context.getString(R.string.route_current_location)
        }

        state.destination?.also {
            binding.nameDestination.setHtml(it.title(context.resources))
        } ?: run {
            binding.nameDestination.text = context.getString(R.string.route_current_location)
        }

        // A null via leaves nameVia untouched here; it is cleared further down.
        state.via?.also {
            binding.nameVia.setHtml(it.title(context.resources))
        }

        binding.departureText.text = if (state.isDepartureTime) {
            context.getString(R.string.route_departure)
        } else {
            context.getString(R.string.route_arrival)
        }

        // A missing date falls back to the time at which the header is rendered, not a stored
        // value.
        val date = state.date?.toLocalDateTime() ?: LocalDateTime.now()
        binding.departureTime.text = date.getDateTimeFormatted()
        // viaGroup and addVia are always set to opposite visibilities, so exactly one of them
        // shows.
        binding.viaGroup.visibility =
            if (state.via != null) View.VISIBLE else View.GONE

        binding.addVia.visibility =
            if (state.via != null) View.GONE else View.VISIBLE

        // A via stop whose dwellTime gives 5 from toInt() shows "5 min". A value of 0, a null
        // dwellTime or a null via all fall back to the no-residence-time text.
        binding.residenceTime.text = state.via?.let { location ->
            location.dwellTime?.let { residenceTime ->
                "${
                    if (residenceTime.toInt() == 0) "${
                        context.getString(
                            R.string.route_no_residence_time
                        )
                    }" else "${residenceTime.toInt()} min"
                }" ?: context.getString(R.string.route_no_residence_time)
            } ?: context.getString(R.string.route_no_residence_time)
        } ?: context.getString(R.string.route_no_residence_time)

        // A reused holder could still show an earlier via name, so it is cleared when the state
        // has no via.
        if (state.via == null) binding.nameVia.text = ""

        // The icon and the content description both follow isFavorite, so screen readers match
        // what is shown.
        val drawableRes =
            if (state.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
        binding.favorite.getImageButton.setImageResource(drawableRes)
        binding.favorite.getImageButton.contentDescription =
            binding.root.resources.getString(if (state.isFavorite) R.string.cd_favorite else R.string.cd_unfavorite)
        // With default settings the filter shows the plain icon and no badge. Otherwise a badge
        // and the filled cog signal that filters differ from the defaults.
        if (state.isDefaultSettings) {
            binding.filter.badgeNotification(false)
            binding.filter.getImageButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_filter))
        } else {
            binding.filter.badgeNotification()
            binding.filter.getImageButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cog_filled))
        }
        // Tapping add only reveals the via row and calls no callback; the state gains a via only
        // after onViaClick leads to a choice.
        binding.addVia.setOnClickListener { showViaStationLayout(binding) }
        binding.viaLayout.setOnClickListener { onViaClick() }
        binding.residenceTimeLayout.setOnClickListener { onResidenceTimeClick() }
        // The row is hidden before onRemoveViaStation runs, so the UI changes even before a new
        // state arrives.
        binding.removeVia.setOnClickListener { removeViaStationLayout(binding, onRemoveViaStation) }
        // The name and the title labels of origin and destination open the same picker.
        binding.nameOrigin.setOnClickListener { onOriginClick() }
        binding.titleOrigin.setOnClickListener { onOriginClick() }
        binding.nameDestination.setOnClickListener { onDestinationClick() }
        binding.titleDestination.setOnClickListener { onDestinationClick() }
        binding.location.setOnClickListener { onLocationClick() }
        binding.swap.setOnClickListener { onSwapStationClick() }
        binding.favorite.getImageButton.setOnClickListener { onFavoriteClick() }
        binding.filter.getImageButton.setOnClickListener { onFilterClick() }
        binding.departure.setOnClickListener { onDepartureClick() }
    }

    private fun showViaStationLayout(binding: RoutesHeaderBinding) {
        binding.viaGroup.visibility = View.VISIBLE
        binding.addVia.visibility = View.GONE
    }

    private fun removeViaStationLayout(
        binding: RoutesHeaderBinding,
        onRemoveViaStation: () -> Unit,
    ) {
        binding.viaGroup.visibility = View.GONE
        binding.addVia.visibility = View.VISIBLE
        onRemoveViaStation()
    }
}
