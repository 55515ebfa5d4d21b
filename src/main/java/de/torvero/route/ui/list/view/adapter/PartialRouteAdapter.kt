/*
 * Shows the legs of a route as a row of items. Transport legs appear as styled text labels;
 * waiting, walking, no-change and rental-bike legs appear as icons. setData maps each PartialRoute
 * to a TextItem or an IconItem, and that choice drives both the view type and which bind method
 * runs. Every item hides its divider when it is the last one and forwards taps to the optional
 * forwardClick. Because data is lateinit, setData has to run before the RecyclerView queries the
 * adapter.
 */
package de.torvero.route.ui.list.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.TransportType
import de.torvero.common.ui.util.backGroundDrawable
import de.torvero.common.ui.util.fontColor
import de.torvero.route.R
import de.torvero.route.databinding.ItemPartialRouteIconBinding
import de.torvero.route.databinding.ItemPartialRouteTextBinding
import de.torvero.route.ui.util.getDisplayName

class PartialRouteAdapter(
    private val forwardClick: (() -> Unit)? =
        null,
) : RecyclerView.Adapter<PartialRouteAdapter.ViewHolder<ViewBinding>>() {

    companion object {
        private const val TYPE_TEXT_ITEM: Int = 0
        private const val TYPE_ICON_ITEM_WALK: Int = 1
    }

    private lateinit var data: List<ViewModel>

    fun setData(data: List<PartialRoute>) {
        this.data = data.map {
            // Exactly these five types become icons; every other type is shown as text.
            if (it.type != TransportType.WAITING_TIME &&
                it.type != TransportType.WALKWAY &&
                it.type != TransportType.INTERCHANGE_WALKWAY &&
                it.type != TransportType.NO_CHANGE &&
                it.type != TransportType.RENTAL_BIKE
            ) {
                ViewModel.TextItem(it)
            } else {
                ViewModel.IconItem(it)
            }
        }.toList()
    }

    /**
     * Both variants carry the same partialRoute, and only the class decides how the leg is drawn.
     */
    sealed class ViewModel {
        abstract val partialRoute: PartialRoute

        data class TextItem(
            override val partialRoute: PartialRoute,
        ) : ViewModel()

        data class IconItem(
            override val partialRoute: PartialRoute,
        ) : ViewModel()
    }

    override fun getItemViewType(position: Int): Int {
        // Only two view types exist, so everything that is not a TextItem maps to
        // TYPE_ICON_ITEM_WALK, including waiting and bike legs.
        return if (data[position] is ViewModel.TextItem) TYPE_TEXT_ITEM else TYPE_ICON_ITEM_WALK
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            TYPE_TEXT_ITEM -> ItemPartialRouteTextBinding.inflate(inflater, parent, false)
            else -> ItemPartialRouteIconBinding.inflate(inflater, parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        // The casts hold because onCreateViewHolder inflated the binding that matches
        // getItemViewType for this position.
        when (data[position]) {
            is ViewModel.IconItem -> bindIconItem(holder.binding as ItemPartialRouteIconBinding, position)
            is ViewModel.TextItem -> bindTextItem(holder.binding as ItemPartialRouteTextBinding, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private fun bindIconItem(binding: ItemPartialRouteIconBinding, position: Int) {
        /**
         * With three items, positions 0 and 1 show a divider and position 2 hides it.
         */
        binding.divider.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        val partialRoute = data[position].partialRoute

        binding.root.setOnClickListener {
            forwardClick?.invoke()
        }

        /**
         * NO_CHANGE legs show only their icon, without the minutes text.
         */
        binding.minutes.visibility = if (partialRoute.type != TransportType.NO_CHANGE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        /**
         * A null transferTime leaves the minutes text empty.
         */
        binding.minutes.text =
            partialRoute.transferTime?.toInt()?.toString() ?: ""
        binding.icon.setImageResource(
            when (partialRoute.type) {
                TransportType.WALKWAY,
                TransportType.INTERCHANGE_WALKWAY,
                -> R.drawable.ic_person
                TransportType.NO_CHANGE -> R.drawable.ic_no_change
                TransportType.RENTAL_BIKE -> R.drawable.ic_bike
                else -> R.drawable.ic_person_waiting
            }
        )
    }

    private fun bindTextItem(binding: ItemPartialRouteTextBinding, position: Int) {
        binding.divider.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        val partialRoute = data[position].partialRoute
        binding.root.setOnClickListener {
            forwardClick?.invoke()
        }
        binding.text.text = partialRoute.getDisplayName()
        binding.text.setTextColor(partialRoute.type.fontColor())
        binding.text.background = partialRoute.backGroundDrawable(binding.root.context)
        // INVISIBLE keeps the space of the warning view in the layout when a leg has no warnings.
        binding.warning.visibility =
            if (!partialRoute.warningsNew.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
