/*
 * Binds one Route of a result list to a row: start and end times with delays, duration, a price
 * chosen by transport mode, and three nested lists for legs, warnings and demand-responsive
 * transport. The adapter calls render on each bind; the row click and every nested adapter are
 * recreated on each call. A scroll listener on the leg bar shows or hides arrows depending on
 * whether legs lie outside the visible area. A tap inside the leg bar is forwarded to the row root
 * as a synthetic down and up pair, which reaches the row's click listener.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.util.formatPrice
import de.torvero.route.R
import de.torvero.route.data.util.getDuration
import de.torvero.route.databinding.RouteListItemBinding
import de.torvero.route.ui.list.view.adapter.DemandResponsiveTransportAdapter
import de.torvero.route.ui.list.view.adapter.PartialRouteAdapter
import de.torvero.route.ui.list.view.adapter.WarningsAdapter
import de.torvero.route.ui.util.calculateDelay
import de.torvero.route.ui.util.priceIsAvailable
import de.torvero.route.ui.util.priceTextViaFares
import de.torvero.route.ui.util.toLower

/**
 * binding is internal, not private, so code in the same module can reach the row views.
 */
class RouteListItemViewHolder(
    parent: ViewGroup,
    internal val binding: RouteListItemBinding = RouteListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun render(
        item: Route,
        modalType: SectionedRoute.ModalType,
        onRouteItemClick: (Route) -> Unit,
        showWarningDetail: (Warning) -> Unit
    ) {
        binding.root.setOnClickListener {
            onRouteItemClick(item)
        }
        val context = binding.root.context

        // The start delay is computed for an empty leg list or when the first leg is not a
        // WALKWAY; otherwise it stays empty.
        val startDelay =
            if (item.partialRoutes.isEmpty() || item.partialRoutes[0].type != TransportType.WALKWAY) {
                context.calculateDelay(
                    expectedDate = item.expectedDepartureDate,
                    actualDate = item.departureDate
                ).toLower()
            } else
                ""

        // The arrival delay is left out only when the route is a single WALKWAY leg; a walk at the
        // end of a longer route still gets one.
        val arrivalDelay =
            if (!(item.partialRoutes.size == 1 && item.partialRoutes[0].type == TransportType.WALKWAY)) context.calculateDelay(
                expectedDate = item.expectedArrivalDate,
                actualDate = item.arrivalDate
            ).toLower() else ""

        // TextUtils.concat keeps any spans that the delay texts carry, which a string template
        // would drop.
        binding.startEndTimes.text =
            TextUtils.concat(
                "${item.departureDate.getTimeFormatted()} ",
                startDelay,
                " - ${item.arrivalDate.getTimeFormatted()} ",
                arrivalDelay
            )

        binding.duration.text = item.duration.getDuration()

        // Without a price, the not-available hint appears only if some leg's clazz differs from
        // "walkway". A route made only of walks, or with no legs, shows neither the price nor the
        // hint.
        if (!item.priceIsAvailable()) {
            binding.price.visibility = View.GONE
            binding.priceNotAvailable.visibility =
                if (item.partialRoutes.find { it.clazz != "walkway" } == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            binding.price.visibility = View.VISIBLE
            // Public transport modal lists use the fare text. Other lists show an approximate bike
            // price, a combined price, or a labelled partial bike price.
            if (modalType == SectionedRoute.ModalType.OEPNV) {
                binding.price.text = item.priceTextViaFares()
            } else if (item.hasOnlyBikeRoute()) {
                binding.price.text = "~ ${item.priceInfo?.bikePriceInCents?.formatPrice()}"
            } else {
                // With a nonzero public transport price both parts are added, e.g. 250 + 100 = 350
                // cents, and then formatted; a null bike part counts as 0.
                if (item.priceInfo?.oepnvPriceInCents != null && item.priceInfo?.oepnvPriceInCents != 0) {
                    binding.price.text = "~ ${
                        ((item.priceInfo?.oepnvPriceInCents ?: 0) +
                            (item.priceInfo?.bikePriceInCents ?: 0)).formatPrice()
                    }"
                } else {
                    // With no usable public transport price, only the bike share is shown,
                    // prefixed with the partial-route label.
                    val bikePartialPrice =
                        context.getString(R.string.partial_route_price).toString() + " ~ "
                    binding.price.text =
                        "${bikePartialPrice}${item.priceInfo?.bikePriceInCents?.formatPrice()}"
                }
            }
            binding.priceNotAvailable.visibility = View.GONE
        }

        // fill up the partial routes; a click on a stopover is forwarded to the item as a tap
        val adapter = PartialRouteAdapter(forwardClick = {
            binding.root.onTouchEvent(motionEvent(binding.root, MotionEvent.ACTION_DOWN))
            binding.root.onTouchEvent(motionEvent(binding.root, MotionEvent.ACTION_UP))
        })
        adapter.setData(item.partialRoutes)
        binding.routeBarView.adapter = adapter
        // The listener of this holder's previous route goes, so only the current route's leg
        // count decides the arrows.
        binding.routeBarView.clearOnScrollListeners()
        binding.routeBarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Completely visible positions decide the arrows. With 4 legs and index 3 fully
                // visible, the right arrow hides. If no leg is completely visible, both calls
                // return NO_POSITION (-1), so both arrows show.
                val layoutManager = binding.routeBarView.layoutManager as LinearLayoutManager
                val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                binding.moreItemsLeft.visibility = if (firstItem == 0) View.INVISIBLE else View.VISIBLE
                val visibility = if (lastItem == item.partialRoutes.size - 1) View.INVISIBLE else View.VISIBLE
                binding.moreItemsRight.visibility = visibility
            }
        })

        // fill up the warning list
        val warningAdapter = WarningsAdapter(showWarningDetail = {
            showWarningDetail(it)
        })
        // The warning adapter takes the whole route and picks out its warnings itself.
        warningAdapter.setData(item)
        binding.warningList.adapter = warningAdapter

        // fill up the demand responsive transport list
        val demandResponsiveTransportAdapter = DemandResponsiveTransportAdapter(
            onRouteItemClick = onRouteItemClick
        )
        demandResponsiveTransportAdapter.setData(item)
        binding.demandResponsiveTransportList.adapter = demandResponsiveTransportAdapter
    }

    /**
     * Creates an event with downTime, eventTime and metaState of 0 and coordinates derived from
     * the view's x, y, width and height. The root's onTouchEvent receives a down and then an up,
     * so it handles them like a tap.
     */
    private fun motionEvent(view: View, action: Int): MotionEvent {
        return MotionEvent.obtain(
            0,
            0,
            action,
            (view.x - view.width) / 2,
            (view.y - view.height) / 2,
            0
        )
    }
}
