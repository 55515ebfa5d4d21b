/*
 * Turns a RouteDetailsUiState into a flat list of row models for a RecyclerView and binds each row
 * with the top-level bind functions. setData walks the route's partial routes, expands each into
 * one or more ViewModel rows, wraps them with the leading rows and a trailing Refresh row, and
 * hands the result to submitList. DiffCallback then decides which rows are kept, rebound or
 * patched with a payload. getItemViewType maps each ViewModel subclass to a view type id,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts that binding back
 * by the same item type. State held outside the list is read at bind time: the purchased ticket
 * count, the bookmark flag, the expanded partial routes and the bike nav host fragment.
 */
package de.torvero.route.ui.detail.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.entity.WarningPriority
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.route.data.util.publicTransport
import de.torvero.route.databinding.RouteDetailsListBikeBinding
import de.torvero.route.databinding.RouteDetailsListHeaderBinding
import de.torvero.route.databinding.RouteDetailsListItemBottomBinding
import de.torvero.route.databinding.RouteDetailsListItemDemandResponsiveBinding
import de.torvero.route.databinding.RouteDetailsListItemStationBinding
import de.torvero.route.databinding.RouteDetailsListItemStationsSwitchBinding
import de.torvero.route.databinding.RouteDetailsListItemTopBinding
import de.torvero.route.databinding.RouteDetailsListItemWarningBinding
import de.torvero.route.databinding.RouteDetailsListNoChangeBinding
import de.torvero.route.databinding.RouteDetailsListRefreshBinding
import de.torvero.route.databinding.RouteDetailsListRouteSettingsBinding
import de.torvero.route.databinding.RouteDetailsListTicketButtonBinding
import de.torvero.route.databinding.RouteDetailsListWaittimeBinding
import de.torvero.route.databinding.RouteDetailsListWalkwayBinding
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.util.priceIsAvailable
import de.torvero.route.ui.util.priceTextViaFares
import java.util.Optional
import java.time.LocalDateTime

/**
 * Shows all route information in list form.
 */
class RouteDetailsListAdapter(
    private val fragmentManager: FragmentManager,
    private val showWarningDetail: (Warning) -> Unit,
    private val pickTicket: (Route, View) -> Unit,
    private val saveBookmark: (Route?) -> Unit,
    private val showMyTickets: () -> Unit,
    private val enableIntermodal: Boolean,
    private val shareRoute: (route: Route?) -> Unit,
    private var enableUpdate: Boolean,
    private val routeDelegate: Optional<RouteDelegate>,
    private val onReload: (RouteDetailsUiState) -> Unit,
) :
    ListAdapter<RouteDetailsListAdapter.ViewModel, RouteDetailsListAdapter.ViewHolder<ViewBinding>>(DiffCallback()) {
    /**
     * Set through the callback passed to bindBike each time a bike row is bound; only the last
     * reported fragment is kept, and clear() removes that one.
     */
    private var navHostFragment: NavHostFragment? = null
    /**
     * Ticket count handed to bindBuyTicket; setPurchasedTickets changes it and rebinds the ticket
     * button row.
     */
    private var purchasedTickets: Int = 0

    /**
     * Passed to bindRouteSettings on each full bind of the settings row.
     */
    private var bookmarkInfo: LocalBookmarkInfo = LocalBookmarkInfo(false)

    /**
     * Simplified UI representation
     */
    data class LocalBookmarkInfo(
        val exist: Boolean = false,
    )

    /**
     * Partial routes whose intermediate stations are expanded. The same list object is handed to
     * bindStationSwitch, and assembleItem checks membership with contains, so expansion depends on
     * PartialRoute equality.
     */
    private var showStations: MutableList<PartialRoute> = mutableListOf()

    /**
     * Rebuilds the whole row list from the state, in this order: the demand responsive row if a
     * partial route has a PHONE info, then the ticket button if requested and the route has public
     * transport, then the route settings row, then all partial route rows in route order, and
     * finally the Refresh row. itemPosition depends on RouteSettings coming directly before the
     * segment rows and Refresh coming last.
     */
    fun setData(
        state: RouteDetailsUiState,
        showTicketButton: Boolean
    ) {
        // Without a route, nothing is submitted and the current list stays on screen.
        val route = state.route ?: return

        val viewModelList = mutableListOf<ViewModel>()
        val partialRoutes = route.partialRoutes

        // Each partial route expands to its own rows. Neighbours are looked up by index, and at
        // either end of the list the lookup falls back to the partial route itself, so the first
        // segment is its own predecessor and the last is its own successor.
        partialRoutes.forEachIndexed { i, partialRoute ->
            val newList = when (partialRoute.type) {
                // Walkways and interchange walkways share the single Walkway row type.
                TransportType.WALKWAY,
                TransportType.INTERCHANGE_WALKWAY

                -> listOf(ViewModel.Walkway(data = partialRoute))

                TransportType.NO_CHANGE

                -> listOf(ViewModel.NoChange(data = partialRoute))

                // The bike row takes the route-level bikeItem rather than this partial route,
                // together with the next partial route, or this one when it is the last.
                TransportType.RENTAL_BIKE -> listOf(
                    ViewModel.Bike(
                        bikeItem = route.bikeItem,
                        nextPartialRoute = partialRoutes.getOrElse(i + 1) {
                            partialRoute
                        }
                    )
                )

                else -> assembleItem(
                    state = state,
                    partialRoute = partialRoute,
                    previousPartialRoute = partialRoutes.getOrElse(i - 1) {
                        partialRoute
                    },
                    nextPartialRoute = partialRoutes.getOrElse(i + 1) {
                        partialRoute
                    }
                )
            }

            viewModelList.addAll(newList)
        }

        // A ticket counts as available only if the route has products, a first and a last station,
        // and a price.
        val ticketAvailable =
            route.products.isNotEmpty() && route.firstStation != null && route.lastStation != null && route.priceIsAvailable()

        // The last partial route with a phone info wins
        val demandResponsiveTransport = route.partialRoutes
            .mapNotNull { partialRoute -> partialRoute.infosNew?.firstOrNull { info -> info.priority == WarningPriority.PHONE } }
            .lastOrNull()

        val items = mutableListOf<ViewModel>()
        // Within the chosen partial route, the first PHONE info becomes the single demand
        // responsive row.
        if (demandResponsiveTransport != null) {
            items.add(ViewModel.DemandResponsiveTransport(demandResponsiveTransport))
        }

        // A null publicTransport() hides the button even when showTicketButton is true.
        if (showTicketButton && route.publicTransport() != null) {
            items.add(
                ViewModel.TicketButton(
                    route,
                    ticketAvailable
                ),
            )
        }
        items.add(ViewModel.RouteSettings(state))
        items.addAll(viewModelList)
        // enableUpdate is read at this moment, so it decides whether the Refresh row is visible
        // until the next setData.
        items.add(ViewModel.Refresh(state, enableUpdate))

        // submitList diffs the new rows against currentList using DiffCallback.
        submitList(items)
    }


    /**
     * Returns the index of the first row with the given view type, or -1 if there is none.
     */
    private fun getPositionByType(type: Int) =
        currentList.indices.firstOrNull { i -> getItemViewType(i) == type } ?: -1

    /**
     * Does not notify the adapter; the settings row shows the new flag on its next full bind.
     */
    fun setBookmarkExists(exist: Boolean) {
        this.bookmarkInfo = this.bookmarkInfo.copy(exist = exist)
    }

    /**
     * Stores the count and, if a ticket button row exists, rebinds it without a payload, so
     * bindBuyTicket runs again with the new number.
     */
    fun setPurchasedTickets(tickets: Int) {
        purchasedTickets = tickets
        val buttonPosition = getPositionByType(TYPE_TICKET_BUTTON)
        if (buttonPosition != -1) {
            notifyItemChanged(buttonPosition)
        }
    }

    /**
     * Builds the rows for one transit segment, in order: Top, its warnings sorted by priority, its
     * infos sorted by priority, the station switch unless the type is AST, the intermediate
     * stations when expanded, and Bottom. Warnings get isWarning true and infos get false, which
     * picks the icon in bindWarnings. All of these rows carry the segment's transport colour.
     */
    private fun assembleItem(
        state: RouteDetailsUiState,
        partialRoute: PartialRoute,
        previousPartialRoute: PartialRoute,
        nextPartialRoute: PartialRoute
    ): List<ViewModel> {
        val items = mutableListOf<ViewModel>()
        items += ViewModel.Top(
            data = partialRoute,
            previousPartialRoute = previousPartialRoute
        )

        for (warning in
        partialRoute.warningsNew?.sortedBy { it.priority }
            ?: listOf()) {
            items += ViewModel.Warnings(
                data = warning,
                isWarning = true,
                color = partialRoute.transportTypeColor()
            )
        }
        // Infos can include PHONE entries, which bindWarnings shows as full-text phone rows.
        for (info in
        partialRoute.infosNew?.sortedBy { it.priority }
            ?: listOf()) {
            items += ViewModel.Warnings(
                data = info,
                isWarning = false,
                color = partialRoute.transportTypeColor()
            )
        }

        if (partialRoute.type != TransportType.AST) {
            items += ViewModel.StationSwitch(partialRoute, state)
        }
        // Drops the first and the last station of the segment, so for stations A, B, C, D only B
        // and C get their own rows.
        if (showStations.contains(partialRoute)) {
            val stations = partialRoute.stations.toMutableList()
            stations.remove(stations.first())
            stations.remove(stations.last())

            for (station in stations) {
                items += ViewModel.StationView(
                    data = station,
                    color = partialRoute.transportTypeColor()
                )
            }
        }
        items += ViewModel.Bottom(
            partialRoute,
            nextPartialRoute
        )

        return items
    }

    /**
     * UI representation
     */
    sealed class ViewModel {
        data class DemandResponsiveTransport(val data: Warning) : ViewModel()
        data class Header(val route: Route) : ViewModel()
        data class TicketButton(val route: Route, val ticketAvailable: Boolean) : ViewModel()
        data class RouteSettings(val state: RouteDetailsUiState) : ViewModel()
        data class Top(val data: PartialRoute, val previousPartialRoute: PartialRoute) :
            ViewModel()

        data class Bike(val bikeItem: PartialRoute?, val nextPartialRoute: PartialRoute) :
            ViewModel()

        data class Warnings(val data: Warning, val isWarning: Boolean, @ColorInt val color: Int) :
            ViewModel()

        data class StationSwitch(val partialRoute: PartialRoute, val state: RouteDetailsUiState) :
            ViewModel()

        data class StationView(val data: Station, @ColorInt val color: Int) : ViewModel()
        data class Bottom(val data: PartialRoute, val nextPartialRoute: PartialRoute) : ViewModel()
        data class Walkway(val data: PartialRoute) : ViewModel()
        data class NoChange(val data: PartialRoute) : ViewModel()
        /**
         * visiable is taken from enableUpdate in setData and passed to bindRefresh.
         */
        data class Refresh(
            val state: RouteDetailsUiState,
            val visiable: Boolean
        ) : ViewModel()
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_DEMAND_RESPONSIVE_TRANSPORT = 1
        private const val TYPE_HEADER = 2
        private const val TYPE_TICKET_BUTTON = 3
        private const val TYPE_ROUTE_SETTINGS = 4
        private const val TYPE_TOP = 5
        private const val TYPE_WARNINGS = 6
        private const val TYPE_STATION_SWITCH = 7
        private const val TYPE_STATION_VIEW = 8
        private const val TYPE_BOTTOM = 9
        private const val TYPE_WAIT_TIME = 10
        private const val TYPE_WALKWAY = 11
        private const val TYPE_NO_CHANGE = 12
        private const val TYPE_BIKE = 13
        private const val TYPE_REFRESH = 14
    }

    /**
     * The when is exhaustive over the sealed ViewModel, so a new subclass needs an id here and a
     * branch in both onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.DemandResponsiveTransport -> TYPE_DEMAND_RESPONSIVE_TRANSPORT
        is ViewModel.Header -> TYPE_HEADER
        is ViewModel.TicketButton -> TYPE_TICKET_BUTTON
        is ViewModel.RouteSettings -> TYPE_ROUTE_SETTINGS
        is ViewModel.Walkway -> TYPE_WALKWAY
        is ViewModel.NoChange -> TYPE_NO_CHANGE
        is ViewModel.Top -> TYPE_TOP
        is ViewModel.Warnings -> TYPE_WARNINGS
        is ViewModel.StationSwitch -> TYPE_STATION_SWITCH
        is ViewModel.StationView -> TYPE_STATION_VIEW
        is ViewModel.Bottom -> TYPE_BOTTOM
        is ViewModel.Bike -> TYPE_BIKE
        is ViewModel.Refresh -> TYPE_REFRESH
    }

    /**
     * Holds one generated binding; onBindViewHolder casts it back to the concrete binding class
     * that matches the item's view type.
     */
    inner class ViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)

        /**
         * Every binding is held as ViewBinding. Any id not listed, including TYPE_REFRESH,
         * inflates the refresh layout.
         */
        @Suppress("UNCHECKED_CAST")
        return ViewHolder<ViewBinding>(
            when (viewType) {
                TYPE_DEMAND_RESPONSIVE_TRANSPORT -> RouteDetailsListItemDemandResponsiveBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TYPE_HEADER -> RouteDetailsListHeaderBinding.inflate(inflater, parent, false)
                TYPE_TICKET_BUTTON -> RouteDetailsListTicketButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TYPE_ROUTE_SETTINGS -> RouteDetailsListRouteSettingsBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TYPE_TOP -> RouteDetailsListItemTopBinding.inflate(inflater, parent, false)
                TYPE_WARNINGS -> RouteDetailsListItemWarningBinding.inflate(inflater, parent, false)
                TYPE_STATION_SWITCH -> RouteDetailsListItemStationsSwitchBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TYPE_STATION_VIEW -> RouteDetailsListItemStationBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                TYPE_BOTTOM -> RouteDetailsListItemBottomBinding.inflate(inflater, parent, false)
                TYPE_WAIT_TIME -> RouteDetailsListWaittimeBinding.inflate(inflater, parent, false)
                TYPE_WALKWAY -> RouteDetailsListWalkwayBinding.inflate(inflater, parent, false)
                TYPE_NO_CHANGE -> RouteDetailsListNoChangeBinding.inflate(inflater, parent, false)
                // The fragment's own inflater puts the row's nav host into its child fragment manager.
                TYPE_BIKE -> RouteDetailsListBikeBinding.inflate(
                    FragmentManager.findFragment<Fragment>(parent).layoutInflater, parent, false
                )
                else -> RouteDetailsListRefreshBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * Where a row sits among the segment rows; setViewBackground rounds the bottom only for Last
     * and Single.
     */
    enum class ItemPosition {
        Single,
        First,
        Last,
        Middle
    }

    /**
     * Classifies a row by its neighbours, relying on setData placing RouteSettings before and
     * Refresh after the segment rows. Example with rows TicketButton, RouteSettings, Top,
     * Warnings, Bottom, Refresh (itemCount 6): position 2 is First, 3 is Middle, and 4 is Last
     * because it equals itemCount - 2.
     */
    private fun itemPosition(position: Int): ItemPosition {
        return when {

            // Checked first, so a lone row between RouteSettings and Refresh becomes Single rather
            // than First or Last.
            position > 0 && getItem(position - 1) is ViewModel.RouteSettings
                    && position < itemCount - 1 && getItem(position + 1) is ViewModel.Refresh -> ItemPosition.Single

            // itemCount - 2 is the row just before the trailing Refresh row.
            position == itemCount - 2 -> ItemPosition.Last

            position > 0 && getItem(position - 1) is ViewModel.RouteSettings -> ItemPosition.First

            else -> ItemPosition.Middle
        }
    }

    /**
     * Partial update bundle built by DiffCallback.getChangePayload and applied by the payload
     * overload of onBindViewHolder.
     */
    data class Payloads(val data: List<Payload>) {
        sealed interface Payload {
            data class Loading(val isLoading: Boolean) : Payload
            data class LoadingText(val text: String?) : Payload
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ViewBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every queued payload is applied in order. Item types without a payload branch, and unknown
        // payloads, fall back to a full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        payloads.forEach { payload ->
            when (payload) {
                is Payloads -> {
                    for (data in payload.data) {
                        // Each entry is applied according to the current item's type;
                        // RouteSettings ignores LoadingText, while Refresh handles both kinds.
                        when (getItem(position)) {
                            is ViewModel.RouteSettings -> {
                                val binding =
                                    holder.binding as RouteDetailsListRouteSettingsBinding
                                when (data) {
                                    is Payloads.Payload.Loading -> binding.bindLoading(
                                        data.isLoading,
                                        enableUpdate,
                                    )

                                    else -> {}
                                }
                            }

                            is ViewModel.Refresh -> {
                                val binding = holder.binding as RouteDetailsListRefreshBinding
                                when (data) {
                                    is Payloads.Payload.Loading -> binding.bindLoading(
                                        data.isLoading,
                                    )

                                    is Payloads.Payload.LoadingText -> binding.bindLoadingText(
                                        data.text,
                                    )
                                }
                            }

                            else -> onBindViewHolder(holder, position)
                        }
                    }
                }

                else -> onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Full bind: dispatches on the item type and casts the holder's binding to the layout that
     * onCreateViewHolder inflated for that type. The cast throws ClassCastException if the two
     * ever disagree.
     */
    override fun onBindViewHolder(holder: ViewHolder<ViewBinding>, position: Int) {
        when (val item = getItem(position)) {
            is ViewModel.DemandResponsiveTransport -> bindDemandResponsiveTransport(
                holder.binding as RouteDetailsListItemDemandResponsiveBinding,
                item.data
            )
            is ViewModel.Header -> (holder.binding as RouteDetailsListHeaderBinding).bindHeader(
                item.route,
                showWarningDetail,
            )

            is ViewModel.TicketButton -> bindBuyTicket(
                holder.binding as RouteDetailsListTicketButtonBinding,
                item.route,
                item.ticketAvailable,
                pickTicket,
                purchasedTickets,
                showMyTickets,
            )

            is ViewModel.RouteSettings -> (holder.binding as RouteDetailsListRouteSettingsBinding).bindRouteSettings(
                item.state,
                { saveBookmark(it) },
                bookmarkInfo,
                { shareRoute(it) },
                { onReload(item.state) },
                enableIntermodal,
                enableUpdate,
            )

            is ViewModel.Walkway -> bindWalkway(
                holder.binding as RouteDetailsListWalkwayBinding,
                item.data,
                itemPosition(position),
            )

            is ViewModel.NoChange -> (holder.binding as RouteDetailsListNoChangeBinding).bindNoChange(
                item.data,
            )

            is ViewModel.Top -> bindTop(
                holder.binding as RouteDetailsListItemTopBinding,
                item.data,
                itemPosition(position),
                item.previousPartialRoute,
            )

            is ViewModel.Warnings -> bindWarnings(
                holder.binding as RouteDetailsListItemWarningBinding,
                item.data,
                item.isWarning,
                item.color,
                showWarningDetail,
            )

            is ViewModel.StationSwitch -> bindStationSwitch(
                holder.binding as RouteDetailsListItemStationsSwitchBinding,
                item,
                showStations
            ) { state ->
                val showTicketButton = currentList.any { it is ViewModel.TicketButton }
                // When bindStationSwitch calls back with a state, the whole list is rebuilt from
                // it. Whether the ticket button appears is taken from the current list, because
                // the original flag is not stored.
                setData(state, showTicketButton)
            }

            is ViewModel.StationView -> bindStation(
                holder.binding as RouteDetailsListItemStationBinding,
                item.data,
                item.color
            )

            is ViewModel.Bottom -> bindBottom(
                holder.binding as RouteDetailsListItemBottomBinding,
                item.data,
                itemPosition(position),
                item.nextPartialRoute
            )

            is ViewModel.Bike -> bindBike(
                fragmentManager = fragmentManager,
                binding = holder.binding as RouteDetailsListBikeBinding,
                bikeItem = item.bikeItem,
                itemPosition = itemPosition(position),
                routeDelegate = routeDelegate,
                callback = { fragment -> navHostFragment = fragment },
                nextPartialRoute = item.nextPartialRoute,
            )

            is ViewModel.Refresh -> (holder.binding as RouteDetailsListRefreshBinding).bindRefresh(
                onReload,
                item.state,
                item.visiable,
            )
        }
    }

    /**
     * Removes the last reported bike nav host fragment. commitAllowingStateLoss lets this run even
     * after the host's state has been saved.
     */
    fun clear() {
        navHostFragment?.let { navHostFragment ->
            fragmentManager.beginTransaction().remove(navHostFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Identity rules for submitList. RouteSettings, Refresh and Bike rows always match a row of
     * the same class. Partial route rows match by the hour and minute of their first station's
     * date, so two segments that start in the same minute count as the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * TicketButton compares its content fields here as well, so a change of price text or
         * default product is treated as a remove plus insert, not as a change.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            when (oldItem) {
                is ViewModel.TicketButton ->
                    newItem is ViewModel.TicketButton &&
                            oldItem.ticketAvailable == newItem.ticketAvailable &&
                            oldItem.route.priceTextViaFares() == newItem.route.priceTextViaFares() &&
                            oldItem.route.defaultProduct?.id == newItem.route.defaultProduct?.id

                is ViewModel.RouteSettings -> newItem is ViewModel.RouteSettings

                is ViewModel.Refresh -> newItem is ViewModel.Refresh

                is ViewModel.DemandResponsiveTransport ->
                    newItem is ViewModel.DemandResponsiveTransport && oldItem.data.id == newItem.data.id

                is ViewModel.Warnings ->
                    newItem is ViewModel.Warnings &&
                            oldItem.data.id == newItem.data.id &&
                            oldItem.isWarning == newItem.isWarning &&
                            oldItem.color == newItem.color

                is ViewModel.StationView ->
                    newItem is ViewModel.StationView &&
                            oldItem.data.id == newItem.data.id &&
                            oldItem.color == newItem.color

                is ViewModel.Top ->
                    newItem is ViewModel.Top &&
                            oldItem.data.hasEqualId(newItem.data)

                is ViewModel.Bottom ->
                    newItem is ViewModel.Bottom &&
                            oldItem.data.hasEqualId(newItem.data) &&
                            oldItem.nextPartialRoute.hasEqualId(newItem.nextPartialRoute)

                is ViewModel.Walkway ->
                    newItem is ViewModel.Walkway &&
                            oldItem.data.hasEqualId(newItem.data)

                is ViewModel.NoChange ->
                    newItem is ViewModel.NoChange &&
                            oldItem.data.hasEqualId(newItem.data)

                is ViewModel.StationSwitch ->
                    newItem is ViewModel.StationSwitch &&
                            oldItem.partialRoute.hasEqualId(newItem.partialRoute)

                is ViewModel.Bike ->
                    newItem is ViewModel.Bike

                is ViewModel.Header ->
                    newItem is ViewModel.Header && oldItem.route.hasEqualId(newItem.route)
            }

        /**
         * StationSwitch compares only the partial route and ignores state. Bike rows always count
         * as unchanged, so a diff never rebinds the bike row.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            when (oldItem) {
                is ViewModel.TicketButton ->
                    newItem is ViewModel.TicketButton &&
                            oldItem.ticketAvailable == newItem.ticketAvailable &&
                            oldItem.route.priceTextViaFares() == newItem.route.priceTextViaFares() &&
                            oldItem.route.defaultProduct?.id == newItem.route.defaultProduct?.id

                is ViewModel.StationSwitch ->
                    newItem is ViewModel.StationSwitch &&
                            oldItem.partialRoute == newItem.partialRoute

                is ViewModel.Bike ->
                    newItem is ViewModel.Bike

                else -> oldItem == newItem
            }


        /**
         * A changed loading flag on the same route becomes a partial payload, so only the spinner
         * is updated. Without one the whole item is rebound.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            // Only RouteSettings and Refresh ever produce a payload; a null result means the
            // changed row is rebound in full.
            return when {
                oldItem is ViewModel.RouteSettings &&
                        newItem is ViewModel.RouteSettings -> {
                    // A loading flip is patched only when the route is equal; if the route itself
                    // changed, the row is rebound in full.
                    if (oldItem.state.isLoading != newItem.state.isLoading &&
                        oldItem.state.route == newItem.state.route
                    )
                        Payloads(listOf(Payloads.Payload.Loading(newItem.state.isLoading)))
                    else
                        super.getChangePayload(oldItem, newItem)
                }

                oldItem is ViewModel.Refresh &&
                        newItem is ViewModel.Refresh -> {
                    // Refresh gets a Payloads only when the loading flag or text changed. Otherwise
                    // the whole item is rebound.
                    (
                        mutableListOf<Payloads.Payload>().apply {
                            // Example: isLoading going from false to true with the same
                            // lastUpdated yields Payloads([Loading(true)]). If neither value
                            // changed, the list stays empty and null is returned.
                            if (oldItem.state.isLoading != newItem.state.isLoading)
                                add(Payloads.Payload.Loading(newItem.state.isLoading))
                            if (oldItem.state.lastUpdated != newItem.state.lastUpdated)
                                add(Payloads.Payload.LoadingText(newItem.state.lastUpdated))
                        }
                    ).let { if (it.isEmpty()) null else Payloads(it) }
                }

                else -> super.getChangePayload(oldItem, newItem)
            }
        }


    }
}

/**
 * Compares only the hour and minute of each segment's first station date; two empty station lists
 * or two null dates count as equal.
 */
private fun PartialRoute.hasEqualId(other: PartialRoute): Boolean {
    return stations.firstOrNull()?.date.hasEqualHoursMinutes(other.stations.firstOrNull()?.date)
}

private fun Route.hasEqualId(other: Route): Boolean {
    return departureDate == other.departureDate
}

/**
 * A null on both sides compares equal, and a null against a date does not. Dates on different days
 * but at the same time of day match.
 */
private fun LocalDateTime?.hasEqualHoursMinutes(other: LocalDateTime?) : Boolean {
    return this?.hour == other?.hour && this?.minute == other?.minute
}
