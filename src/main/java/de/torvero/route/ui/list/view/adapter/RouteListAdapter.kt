/*
 * Turns a RoutesListUiState into a flat list of typed rows for a route search screen and shows
 * each row with a matching view holder. setData builds the rows in a fixed order: header, optional
 * modal list, status rows, earlier command, routes grouped by day, then later command and spacer.
 * It hands them to ListAdapter, which diffs them with DiffCallback. getItemViewType maps each row
 * class to a layout id, onCreateViewHolder maps that id back to a holder class, and
 * onBindViewHolder passes the row's data and the constructor callbacks to that holder. queriedDate
 * is mutable shared state read by getItemsByDay during setData, so it must be assigned before
 * setData to affect the day grouping.
 */
package de.torvero.route.ui.list.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.util.getDateFormatted
import de.torvero.common.data.util.isDayAfter
import de.torvero.common.data.util.isDaySame
import de.torvero.route.R
import de.torvero.route.ui.list.model.RoutesListUiState
import de.torvero.route.ui.list.view.adapter.holder.RouteListAnimationItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListCommandItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListDateItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListEmptyViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListErrorItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListHeaderViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListLocationPermissionErrorViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListLocationSettingErrorViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListMissedDateItemViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListModalListViewHolder
import de.torvero.route.ui.list.view.adapter.holder.RouteListSpaceViewHolder
import de.torvero.route.ui.util.selectedListItems
import java.time.LocalDateTime

/**
 * Each constructor callback is only forwarded to view holders. appFeature is a function rather
 * than a value, so the feature flags are read again on every setData call.
 */
class RouteListAdapter(
    private val onRouteItemClick: (Int, Route) -> Unit,
    private val onEarlierClick: () -> Unit,
    private val onLaterClick: () -> Unit,
    private val showWarningDetail: (Warning) -> Unit,
    private val appFeature: () -> AppFeature,
    private val onViaClick: () -> Unit,
    private val onRemoveViaStation: () -> Unit,
    private val onResidenceTimeClick: () -> Unit,
    private val onOriginClick: () -> Unit,
    private val onDestinationClick: () -> Unit,
    private val onLocationClick: () -> Unit,
    private val onSwapStationClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onDepartureClick: () -> Unit,
    private val onModalTypeClick: (ModalType, View) -> Unit,
    private val onOpenRouteSettingsClick: () -> Unit,
    private val onOpenLocationSettingsClick: () -> Unit,
    private val onOpenLocationPermissionClick: () -> Unit,
    private val onRetryClick: () -> Unit,
) : ListAdapter<RouteListAdapter.ViewModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Generated once per adapter instance, so the Header row keeps the same identity across every
     * setData call even though its state changes. DiffCallback matches headers by this id and
     * updates the row in place instead of removing and reinserting it.
     */
    private val fixedHeaderId = View.generateViewId()
    private val fixedModelListId = View.generateViewId()
    /**
     * Defaults to the moment the adapter is constructed. getItemsByDay reads it only while setData
     * runs, so changing it has no visible effect until the next setData.
     */
    var queriedDate: LocalDateTime = LocalDateTime.now()

    /**
     * Each optional row is written as listOf(row).filter { condition }, which adds either that
     * single row or nothing. The order of the plus calls is the on-screen order, so moving a block
     * moves its row.
     */
    fun setData(state: RoutesListUiState) {
        val data = state.modalUiStateList.selectedListItems()
        // When no modal is selected this is null, and modalType, error and animationResId below
        // all become null as well.
        val selectedModal = state.modalUiStateList.find { it.isSelected }
        val modalType = selectedModal?.type
        val error = selectedModal?.error
        val animationResId = selectedModal?.animationRawRes
        val newData = listOf(ViewModel.Header(fixedHeaderId, state))
            .plus(
                listOf(ViewModel.ModalList(fixedModelListId, state))
                    .filter { appFeature().enableIntermodal }
            )
            .plus(
                listOf(modalType?.let {
                    // The empty-result row is hidden while location permission or the location
                    // setting is missing. In that case the matching location error row below is
                    // shown instead.
                    ViewModel.Empty(it)
                }).filter { state.isEmptyResult && state.isLocationPermissionGranted && state.isLocationSettingEnabled }
            )
            .plus(listOf(ViewModel.LocationPermissionError).filter { !state.isLocationPermissionGranted })
            .plus(listOf(ViewModel.LocationSettingError).filter { !state.isLocationSettingEnabled })
            .plus(
                listOf(animationResId?.let {
                    // The loading animation appears only while the selected modal is loading and
                    // has no routes yet, and only with the intermodal feature enabled. As soon as
                    // any route arrives, the animation row is dropped even if loading continues.
                    ViewModel.Animation(it)
                }).filter { selectedModal?.isLoading == true && data.isEmpty() && appFeature().enableIntermodal }
            )
            .plus(
                listOf(error?.let { ViewModel.Error(it) }).filter { error != null }
            )
            .plus(
                listOf(ViewModel.Early(
                    R.string.route_list_earlier
                )).filter {
                    // The earlier command is hidden for the INTER modal type and whenever the
                    // intermodal feature is off. A null modalType with routes present still passes
                    // this check.
                    data.isNotEmpty() && modalType != ModalType.INTER && appFeature().enableIntermodal
                }
            )
            .plus(getItemsByDay(data, selectedModal?.type).filter { data.isNotEmpty() })
            .plus(
                listOf(
                    ViewModel.Later(
                        R.string.route_list_later
                    ),
                    ViewModel.Space
                ).filter {
                    // Uses the same condition as the earlier command, so earlier and later always
                    // appear or disappear together. The trailing Space row is tied to them as
                    // well.
                    data.isNotEmpty() && modalType != ModalType.INTER && appFeature().enableIntermodal
                }
            )
        // ListAdapter compares the new list with the current one on a background thread and then
        // dispatches the row changes.
        submitList(newData)
    }

    /**
     * Layout resource ids double as view types. Early and Later share one type, so a single
     * command holder class serves both. Because ViewModel is sealed, this when is exhaustive, and
     * a new subtype fails to compile until it is mapped here.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ViewModel.Early -> R.layout.route_list_command_item
            is ViewModel.Later -> R.layout.route_list_command_item
            is ViewModel.Space -> R.layout.route_list_space
            is ViewModel.Item -> R.layout.route_list_item
            is ViewModel.Date -> R.layout.route_list_date_item
            is ViewModel.MissedDate -> R.layout.route_list_date_with_info_item
            is ViewModel.Header -> R.layout.routes_header
            is ViewModel.ModalList -> R.layout.route_modal_list
            is ViewModel.Animation -> R.layout.route_list_animation
            is ViewModel.Error -> R.layout.route_list_error
            is ViewModel.Empty -> R.layout.route_list_empty
            is ViewModel.LocationSettingError -> R.layout.route_list_location_error
            is ViewModel.LocationPermissionError -> R.layout.route_list_permission_error
        }


    /**
     * Any id not listed, including route_list_space, falls through to the space holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.routes_header -> RouteListHeaderViewHolder(parent)
            R.layout.route_modal_list -> RouteListModalListViewHolder(parent)
            R.layout.route_list_command_item -> RouteListCommandItemViewHolder(parent)
            R.layout.route_list_item -> RouteListItemViewHolder(parent)
            R.layout.route_list_date_item -> RouteListDateItemViewHolder(parent)
            R.layout.route_list_date_with_info_item -> RouteListMissedDateItemViewHolder(parent)
            R.layout.route_list_animation -> RouteListAnimationItemViewHolder(parent)
            R.layout.route_list_error -> RouteListErrorItemViewHolder(parent)
            R.layout.route_list_empty -> RouteListEmptyViewHolder(parent)
            R.layout.route_list_location_error -> RouteListLocationSettingErrorViewHolder(parent)
            R.layout.route_list_permission_error -> RouteListLocationPermissionErrorViewHolder(parent)
            else -> RouteListSpaceViewHolder(parent)
        }

    /**
     * Every branch checks the holder class before rendering. A holder of another class is left
     * unbound rather than throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ViewModel.Item -> {
                if (holder is RouteListItemViewHolder) {
                    // The click lambda reads bindingAdapterPosition when the click happens, not
                    // the position passed in here. The index therefore reflects moves made after
                    // this bind.
                    holder.render(
                        item.data,
                        item.modalType,
                        { onRouteItemClick(holder.bindingAdapterPosition, it) },
                        showWarningDetail
                    )
                }
            }

            is ViewModel.Early -> {
                if (holder is RouteListCommandItemViewHolder) {
                    holder.render(item.resId, onEarlierClick)
                }
            }

            is ViewModel.Later -> {
                if (holder is RouteListCommandItemViewHolder) {
                    holder.render(item.resId, onLaterClick)
                }
            }

            is ViewModel.Header -> {
                if (holder is RouteListHeaderViewHolder) {
                    holder.render(
                        item.state,
                        onViaClick,
                        onRemoveViaStation,
                        onResidenceTimeClick,
                        onOriginClick,
                        onDestinationClick,
                        onLocationClick,
                        onSwapStationClick,
                        onFavoriteClick,
                        onOpenRouteSettingsClick,
                        onDepartureClick,
                    )
                }
            }

            is ViewModel.Animation -> {
                if (holder is RouteListAnimationItemViewHolder) {
                    holder.render(item.animationRawRes)
                }
            }

            is ViewModel.Date -> {
                if (holder is RouteListDateItemViewHolder) {
                    holder.render(item.day)
                }
            }

            is ViewModel.MissedDate -> {
                if (holder is RouteListMissedDateItemViewHolder) {
                    holder.render(item.day)
                }
            }

            is ViewModel.Error -> {
                if (holder is RouteListErrorItemViewHolder) {
                    holder.render(item.error, onRetryClick)
                }
            }

            is ViewModel.Empty -> {
                if (holder is RouteListEmptyViewHolder) {
                    holder.render(item.modalType, onOpenRouteSettingsClick)
                }
            }

            is ViewModel.LocationSettingError -> {
                if (holder is RouteListLocationSettingErrorViewHolder) {
                    holder.render(onOpenLocationSettingsClick)
                }
            }

            is ViewModel.LocationPermissionError -> {
                if (holder is RouteListLocationPermissionErrorViewHolder) {
                    holder.render(onOpenLocationPermissionClick)
                }
            }

            // The space row has no data to bind.
            ViewModel.Space -> {}

            is ViewModel.ModalList -> {
                if (holder is RouteListModalListViewHolder) {
                    holder.render(item.state, onModalTypeClick)
                }
            }
        }
    }

    /**
     * Walks the routes in the order given and emits a Date row whenever a route's day differs from
     * the previous route's day. Same-day routes therefore share one heading only when they are
     * adjacent. When no route falls on queriedDate, a single MissedDate row for that day is placed
     * before the first day change where isDayAfter holds. If that never happens, the row is
     * appended at the end. Example, treating isDayAfter as a later calendar day: queried day 3
     * with routes on days 4, 4, 5 gives MissedDate(3), Date(4), Item, Item, Date(5), Item.
     */
    private fun getItemsByDay(data: List<Route>, modalType: ModalType?): List<ViewModel> {
        val result = mutableListOf<ViewModel>()
        // Computed once before the loop, so every day change makes the same choice between plain
        // dates and missed-date handling.
        val hasRouteOnQueriedDay = data.any { it.departureDate.isDaySame(queriedDate) }
        var prevDate: LocalDateTime? = null
        for (route in data) {
            val departureDate = route.departureDate
            if (prevDate == null || !prevDate.isDaySame(departureDate)) {
                if (hasRouteOnQueriedDay) {
                    result.add(ViewModel.Date(departureDate.getDateFormatted()))
                } else {
                    // No route on the queried day: mark that day as missed once
                    if (departureDate.isDayAfter(queriedDate) && result.none { it is ViewModel.MissedDate })
                        result.add(ViewModel.MissedDate(queriedDate.getDateFormatted()))
                    result.add(ViewModel.Date(departureDate.getDateFormatted()))
                }
            }
            // With a null modalType, date rows are still emitted but no route rows.
            modalType?.let {
                result.add(ViewModel.Item(route, it))
            }
            // Each route is compared only with the route directly before it.
            prevDate = departureDate
        }
        // Covers the case where every route is on or before the queried day. Example: queried day
        // 3 with routes on days 1 and 2 gives Date(1), Item, Date(2), Item, MissedDate(3).
        if (!hasRouteOnQueriedDay && result.none { it is ViewModel.MissedDate })
            result.add(ViewModel.MissedDate(queriedDate.getDateFormatted()))
        return result
    }

    /**
     * Marks each holder as not recyclable when it leaves the window, so RecyclerView won't rebind
     * that holder to another row.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.setIsRecyclable(false)
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Data classes and data objects give structural equality, which DiffCallback relies on for
     * every row type without a custom rule.
     */
    sealed class ViewModel {
        data object Space : ViewModel()
        data class Date(val day: String) : ViewModel()
        data class MissedDate(val day: String) : ViewModel()
        data class Item(
            val data: Route,
            val modalType: ModalType
        ) : ViewModel()

        /**
         * Header and ModalList carry the whole screen state plus a fixed id, so their identity can
         * stay stable while their content changes.
         */
        data class Header(
            val id: Int, val state: RoutesListUiState
        ) : ViewModel()

        data class ModalList(
            val id: Int, val state: RoutesListUiState
        ) : ViewModel()

        data class Early(val resId: Int) : ViewModel()
        data class Later(val resId: Int) : ViewModel()
        data class Animation(val animationRawRes: Int) : ViewModel()
        /**
         * Throwable keeps reference equality, so a new error instance counts as a different row
         * even when its message is the same.
         */
        data class Error(val error: Throwable) : ViewModel()
        data class Empty(val modalType: ModalType) : ViewModel()
        data object LocationSettingError : ViewModel()
        data object LocationPermissionError : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Header and ModalList rows match by their fixed ids, so they stay in place when the state
         * changes. Every other row matches only when its equals returns true.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) =
            if (oldItem is ViewModel.Header && newItem is ViewModel.Header) {
                oldItem.id == newItem.id
            } else if (oldItem is ViewModel.ModalList && newItem is ViewModel.ModalList) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }

        /**
         * For route rows, only the listed fields and the selected product id decide whether a
         * rebind is needed. A change in any other Route field leaves the bound view as it was. All
         * other rows compare by full equality, so a changed header state triggers a rebind of the
         * same row.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) =
            if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
                oldItem.data.partialRoutes == newItem.data.partialRoutes
                        && oldItem.data.expectedArrivalDate == newItem.data.expectedArrivalDate
                        && oldItem.data.expectedDepartureDate == newItem.data.expectedDepartureDate
                        && oldItem.data.duration == newItem.data.duration
                        && oldItem.data.changes == newItem.data.changes
                        && oldItem.data.arrivalDate == newItem.data.arrivalDate
                        && oldItem.data.departureDate == newItem.data.departureDate
                        && oldItem.data.selectedProduct?.id == newItem.data.selectedProduct?.id
            } else
                oldItem == newItem
    }

    /**
     * A generic holder whose itemView is the binding's root view.
     */
    inner class ViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)
}
