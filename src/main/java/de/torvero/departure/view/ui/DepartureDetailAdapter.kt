/*
 * Feeds a RecyclerView that shows the details of one departure as a header row, its stations and a
 * refresh footer. setData turns a DepartureDetailUiState into a flat list of ViewModel rows and
 * submits it, and ListAdapter compares it with the current list through DiffCallback.
 * getItemViewType maps each row subtype to a type constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the row to the bind function for that binding. The
 * header and the footer both pass the current route to onRefresh when clicked, and both spin their
 * refresh icon while the state is loading.
 */
package de.torvero.departure.view.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.util.formatInternational
import de.torvero.common.util.toggleStrikethrough
import de.torvero.departure.R
import de.torvero.departure.databinding.DepartureDetailListItemBinding
import de.torvero.departure.databinding.DepartureDetailListStartEndBinding
import de.torvero.departure.databinding.DepartureListItemBinding
import de.torvero.departure.databinding.DepartureListRefreshItemBinding
import de.torvero.departure.view.model.DepartureDetailUiState
import de.torvero.departure.view.util.renderItem
import kotlin.math.absoluteValue

/**
 * onRefresh is called only from the header refresh button and the footer row, and only when the
 * departure has a route.
 */
class DepartureDetailAdapter(
    private val onRefresh: (de.torvero.common.data.entity.Route) -> Unit
) : ListAdapter<DepartureDetailAdapter.ViewModel, DepartureDetailAdapter.ViewHolder<ViewBinding>>(DiffCallback()) {

    /**
     * getItemViewType and onCreateViewHolder must agree on these values; TYPE_ITEM is the fallback
     * branch in both.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_START_END = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_REFRESH = 3
    }

    /**
     * Every subtype is a data class, so areContentsTheSame can compare rows with equals.
     */
    sealed class ViewModel {

        data class Header(val state: DepartureDetailUiState) : ViewModel()

        data class StartEnd(val isStart: Boolean, val station: Station) : ViewModel()

        data class Item(val station: Station) : ViewModel()

        data class Refresh(val state: DepartureDetailUiState) : ViewModel()
    }

    fun setData(
        state: DepartureDetailUiState
    ) {
        // Returning here submits nothing, so whatever list was shown before stays on screen.
        if (state.departure?.route == null) return

        // Only the first partial route is listed; without a station list only the header and the
        // footer are shown.
        val stations = state.departure!!
            .route
            ?.partialRoutes
            ?.firstOrNull()
            ?.stations
        val stationsSize = stations?.size
        // Stations A, B, C give Header, StartEnd(true, A), Item(B), StartEnd(false, C), Refresh. A
        // single station matches index 0 first, so it gets only a start row and no end row. A null
        // or empty station list gives just Header and Refresh.
        val items = listOf(ViewModel.Header(state)) +
                stations.orEmpty().mapIndexed { index, station ->
                    when {
                        index == 0 -> ViewModel.StartEnd(true, station)
                        // stationsSize is never null here, because a station row is only built
                        // when stations is not null.
                        stationsSize != null && index == stationsSize - 1 -> ViewModel.StartEnd(false, station)
                        else -> ViewModel.Item(station)
                    }
                } + listOf(ViewModel.Refresh(state))

        submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Header -> TYPE_HEADER
            is ViewModel.StartEnd -> TYPE_START_END
            is ViewModel.Refresh -> TYPE_REFRESH
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                TYPE_HEADER -> DepartureListItemBinding.inflate(inflater, parent, false)
                TYPE_START_END -> DepartureDetailListStartEndBinding.inflate(inflater, parent, false)
                TYPE_REFRESH -> DepartureListRefreshItemBinding.inflate(inflater, parent, false)
                else -> DepartureDetailListItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * When the holder's binding is not the type the row needs, the row is left unbound; each
     * branch's type check also smart casts the binding for its bind call.
     */
    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        when (val item = getItem(position)) {
            is ViewModel.StartEnd -> {
                if (holder.binding is DepartureDetailListStartEndBinding) {
                    bindStartEnd(
                        holder.binding,
                        item
                    )
                }
            }
            is ViewModel.Item -> if (holder.binding is DepartureDetailListItemBinding)
                bindItem(
                    holder.binding,
                    item
                )
            is ViewModel.Header -> if (holder.binding is DepartureListItemBinding)
                bindHeader(
                    holder.binding,
                    item,
                )
            is ViewModel.Refresh -> if (holder.binding is DepartureListRefreshItemBinding)
                bindRefresh(
                    holder.binding,
                    item
                )

        }
    }

    /**
     * The cancelled label is shown only when canceled is true, so a null departure or a null flag
     * hides it.
     */
    private fun bindHeader(
        emptyErrorBinding: DepartureListItemBinding,
        item: ViewModel.Header,
    ) {
        with(emptyErrorBinding) {
            cancelledTV.visibility =
                if (item.state.departure?.canceled == true) View.VISIBLE else View.GONE
            root.context?.let { context ->
                item.state.departure?.let { departure ->
                    renderItem(
                        departure = departure,
                        dateTimeTz = item.state.time,
                        context = context,
                        isDetails = true,
                    )
                }
            }
            // The listener is set again on every bind, so a click always uses the route from the
            // most recent state.
            refresh.setOnClickListener {
                item.state.departure?.route?.let {
                    onRefresh(it)
                }
            }
            // Holders are reused, so the animation must be cleared explicitly when not loading;
            // otherwise a recycled view would keep spinning.
            if (item.state.isLoading) {
                val an = AnimationUtils.loadAnimation(root.context, R.anim.rotate_animation)
                refresh.startAnimation(an)
            } else {
                refresh.clearAnimation()
            }
        }
    }

    private fun bindStartEnd(
        itemRoutesStartBinding: DepartureDetailListStartEndBinding,
        item: ViewModel.StartEnd
    ) {
        with(itemRoutesStartBinding) {
            name.text = item.station.name
            val shape = GradientDrawable()
            if (item.isStart) {
                indicator.initStart()
                // GradientDrawable takes eight radii as x/y pairs for the top-left, top-right,
                // bottom-right and bottom-left corners. The start row rounds its top corners by
                // 25px and the end row its bottom corners, so together they cap the station list.
                shape.cornerRadii = floatArrayOf(25f, 25f, 25f, 25f, 0f, 0f, 0f, 0f)
            } else {
                indicator.initDestination()
                shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 25f, 25f, 25f, 25f)
            }
            shape.setColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.lightGray
                )
            )
            root.background = shape
            // A station without a scheduled date shows "-".
            date.text = item.station.date?.getTimeFormatted() ?: "-"
            showActualTime(
                actualDate,
                item.station
            )
            // A null canceled flag counts as not cancelled. INVISIBLE hides the times but keeps
            // their space, so a cancelled row keeps its height.
            val isCancelled = item.station.canceled ?: false
            cancelledTv.visibility = if (isCancelled) View.VISIBLE else View.GONE
            dateLayout.visibility = if (isCancelled) View.INVISIBLE else View.VISIBLE
            name.toggleStrikethrough(isCancelled)
        }
    }

    private fun bindItem(
        itemRoutesBinding: DepartureDetailListItemBinding,
        item: ViewModel.Item,
    ) {
        with(itemRoutesBinding) {
            name.text = item.station.name
            indicator.initItem()
            date.text = item.station.date?.getTimeFormatted() ?: "-"
            showActualTime(
                actualDate,
                item.station,
            )
            val isCancelled = item.station.canceled ?: false
            cancelledTv.visibility = if (isCancelled) View.VISIBLE else View.GONE
            dateLayout.visibility = if (isCancelled) View.INVISIBLE else View.VISIBLE
            name.toggleStrikethrough(isCancelled)
        }
    }

    /**
     * The whole footer row is clickable, and it shows the state's lastUpdated text next to the
     * refresh icon.
     */
    private fun bindRefresh(
        itemRefreshBinding: DepartureListRefreshItemBinding,
        item: ViewModel.Refresh
    ) {
        with(itemRefreshBinding) {
            textView.text = item.state.lastUpdated
            if (item.state.isLoading) {
                val an = AnimationUtils.loadAnimation(root.context, R.anim.rotate_animation)
                refreshImageView.startAnimation(an)
            } else {
                refreshImageView.clearAnimation()
            }
            root.setOnClickListener {
                item.state.departure?.route?.let {
                    onRefresh(it)
                }
            }
        }
    }

    /**
     * The delay text is hidden unless both the scheduled date and the expected date are present.
     * The delay is the whole minutes between them, truncated and made positive, so early and late
     * times look alike. For example, 10:00 planned and 10:07 expected gives 7, shown in the accent
     * color. Differences under one minute give 0 and are shown in green. VISIBLE is set explicitly
     * because a reused view may have been hidden by an earlier bind.
     */
    private fun showActualTime(
        textView: TextView,
        station: Station
    ) {
        val date = station.date
        val expectedDate = station.expectedDate
        when {
            expectedDate == null || date == null -> textView.visibility = View.GONE
            else -> {
                val delay =
                    java.time.Duration.between(date, expectedDate).toMinutes().toInt()
                        .absoluteValue
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        if (delay == 0) R.color.lightGreen else R.color.colorAccent
                    )
                )
                textView.text = delay.toTimeFormat(textView.context)
                textView.visibility = View.VISIBLE
            }
        }
    }

    // Formats a delay given in minutes as minutes, hours, or hours and minutes
    private fun Int.toTimeFormat(context: Context): String {
        // 45 gives the minute string with 45. 120 leaves no remaining minutes and gives the hours
        // plural with 2. 75 gives the hours-and-minutes plural with 1 and 15.
        return if (this < 60) {
            formatInternational(context, R.string.delay_with_min, this.absoluteValue)
        } else {
            val minutes = this % 60
            if (minutes == 0) {
                formatInternational(context, R.plurals.delay_with_hours, (this / 60).absoluteValue)
            } else {
                formatInternational(
                    context,
                    R.plurals.delay_with_hours_and_min,
                    (this / 60).absoluteValue,
                    minutes.absoluteValue
                )
            }
        }
    }

    /**
     * Header and Refresh match on their type alone, because the list holds one of each. Start and
     * end rows match on isStart, and station rows match on station id.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return when (oldItem) {
                is ViewModel.Header -> newItem is ViewModel.Header
                is ViewModel.Refresh -> newItem is ViewModel.Refresh
                is ViewModel.StartEnd -> newItem is ViewModel.StartEnd && oldItem.isStart == newItem.isStart
                is ViewModel.Item -> newItem is ViewModel.Item && oldItem.station.id == newItem.station.id
            }
        }

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Returning a non-null payload lets the item animator update the same holder in place
         * instead of cross-fading it. The default payload bind still runs the full
         * onBindViewHolder.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return Unit
        }
    }

    /**
     * The binding is exposed as a val so onBindViewHolder can check its type and smart cast it to
     * the concrete binding.
     */
    inner class ViewHolder<VB : ViewBinding>(
        val binding: VB
    ) : RecyclerView.ViewHolder(binding.root)

}
