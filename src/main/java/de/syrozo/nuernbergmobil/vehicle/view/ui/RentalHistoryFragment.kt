/*
 * Shows a user's finished rentals for one vehicle provider as a list grouped under month headers,
 * newest start first. A rental has an end time only once it is finished, and only such rentals are
 * listed. Two arguments decide how it behaves: the provider, which selects what the view model
 * loads and which empty-state text is shown, and a report-problem flag. The flag switches a tap
 * from opening the rental detail to handing the rental back to the view model and closing. UI
 * state and errors come from view model flows, and renderUiState feeds the adapter.
 * MonthHeaderItemDecoration reads the adapter's data to reserve space for and draw a header above
 * the first rental of each month.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.formatWith
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.RentalState
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.data.entity.getProviderFromString
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemRentalHistoryBinding
import de.syrozo.nuernbergmobil.databinding.ItemRentalHistoryHeaderBinding
import de.syrozo.nuernbergmobil.databinding.RentalHistoryFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryUiState
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryViewModel

/**
 * The screen both for browsing past rentals and for picking the rental that a problem report
 * refers to.
 */
@AndroidEntryPoint
class RentalHistoryFragment :
    Hilt_RentalHistoryFragment<RentalHistoryFragmentBinding>(R.layout.rental_history_fragment) {
    override val binding by viewBinding(RentalHistoryFragmentBinding::bind)
    private val viewModel by viewModels<RentalHistoryViewModel>()
    /**
     * Kept so that an error dialog still showing is dismissed in onDestroyView, not left attached
     * after the view is gone.
     */
    private var alertDialog: Dialog? = null
    /**
     * Read from the arguments bundle on every access, so it stays valid after recreation.
     * requireArguments throws if the fragment was created without arguments, which is why
     * newInstance is the way to build it. A missing key means browse mode.
     */
    private val isReportProblem get() = requireArguments().getBoolean(IS_REPORT_PROBLEM, false)
    /**
     * The provider is stored as its string value and converted back on every read. A missing key
     * turns into an empty string before conversion.
     */
    private val vehicleProvider
        get() = requireArguments().getString(PROVIDER, "")
            .getProviderFromString()

    companion object {
        const val PROVIDER = "vehicleProvider"
        const val IS_REPORT_PROBLEM = "isReportProblem"
        // The bundle keys must match the constants the getters read.
        fun newInstance(isReportProblem: Boolean = false, vehicleProvider: VehicleProvider) =
            RentalHistoryFragment().apply {
                arguments = bundleOf(
                    IS_REPORT_PROBLEM to isReportProblem,
                    PROVIDER to vehicleProvider.value,
                )
            }
    }

    /**
     * The adapter is attached before the state flow is collected, because renderUiState only
     * pushes data when the list's adapter is a RentalHistoryAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setTitle(
                if (!isReportProblem) {
                    R.string.rental_history_title
                } else {
                    R.string.select_loan_title
                },
            )
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener { dismiss() }
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // In browse mode the detail screen gets the rental id and the vehicle code, with an
            // empty string when the code is null. In report mode the rental is given to the view
            // model and this screen closes.
            adapter = RentalHistoryAdapter {
                if (!isReportProblem) {
                    show(
                        parentFragmentManager,
                        RentalHistoryDetailFragment.newInstance(it.id, it.vehicle.code ?: ""),
                    )
                } else {
                    viewModel.changeReportRental(it)
                    dismiss()
                }
            }
            // Header space comes from this decoration's item offsets, and the divider decoration
            // is added after it.
            addItemDecoration(MonthHeaderItemDecoration())
            addItemDecoration(dividerItemDecoration(context))
        }
        viewModel.getRentals(vehicleProvider)
        // VAG_RAD gets the nextbike empty text, and every other provider gets the voi text.
        binding.noRidesDescription.text =
            if (vehicleProvider == VehicleProvider.VAG_RAD) {
                getString(R.string.empty_nextbike_rental_history)
            } else {
                getString(R.string.empty_voi_rental_history)
            }
        safeLaunchInFragment(this@RentalHistoryFragment, viewModel.state, ::renderUiState)

        safeLaunchInFragment(this@RentalHistoryFragment, viewModel.error()) {
            // If the view is already gone, the dialog reference becomes null and nothing is shown.
            alertDialog = view?.showError(it)
        }
    }

    /**
     * While loading, only the spinner is visible. Otherwise either the empty state or the list is
     * shown, never both. For example, a list holding only one open rental with no end time counts
     * as empty.
     */
    private fun renderUiState(uiState: RentalHistoryUiState) =
        uiState.also {
            binding.loading.isVisible = it.isLoading
            // none() is true for an empty list, so a list with no rentals also shows the empty
            // state.
            val noItems = it.rentals.none { rental -> rental.endTime != null }
            binding.noRidesDescription.isVisible = noItems && !it.isLoading
            binding.noRidesIcon.isVisible = noItems && !it.isLoading
            binding.list.isVisible = !noItems && !it.isLoading

            // The adapter shows only rentals that have an end time, newest start first. The
            // empty/list visibility above is decided on the same end-time condition as this
            // filtering.
            binding.list.adapter.let { adapter ->
                if (adapter is RentalHistoryAdapter) {
                    adapter.data =
                        it.rentals.filter { rental -> rental.endTime != null }
                            .sortedByDescending { rental -> rental.startTime }
                }
            }
        }

    inner class RentalHistoryAdapter(
        private val onItemClicked: (rental: Rental) -> Unit,
    ) : RecyclerView.Adapter<RentalHistoryAdapter.ViewHolder>() {

        /**
         * Replacing the list rebinds every row. The decoration reads this same list by position,
         * so headers follow the new order.
         */
        var data: List<Rental> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val binding: ItemRentalHistoryBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRentalHistoryBinding.inflate(
                    LayoutInflater.from(context), parent, false,
                ),
            )
        }

        override fun getItemCount() = data.size

        /**
         * Holders are recycled, so each visual state set here must be set again on every bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val rental = data[position]

            binding.root.setOnClickListener { onItemClicked(rental) }

            // The row title is the end date. Rows always have an end time because renderUiState
            // filters out rentals without one.
            binding.title.text = rental.endTime?.getDayMonthYearFormatted()

            val icon =
                when (rental.vehicle.type) {
                    is VehicleType.BIKE -> R.drawable.ic_vag_bike_history
                    is VehicleType.CARGO_BIKE -> R.drawable.ic_cargo_bike_history
                    is VehicleType.E_SCOOTER -> R.drawable.ic_escooter
                    else -> null
                }
            if (icon != null) {
                binding.icon.setImageResource(icon)
            }

            binding.refundedPartially.isVisible = rental.refundedPartially ?: false

            // With no whole hours, a minutes-only plural is used. For example, 0 h 1 min gives the
            // singular minute form, while 1 h 5 min fills both numbers into the hours-and-minutes
            // text. If either part is null, the duration is left untouched.
            val hours = rental.durationHoursPart
            val minutes = rental.durationMinutesPart
            if (hours != null && minutes != null) {
                binding.duration.text =
                    if (hours == 0) {
                        resources.getQuantityString(
                            R.plurals.rental_detail_duration_minutes_placeholder,
                            minutes,
                            minutes,
                        )
                    } else {
                        getString(
                            R.string.rental_detail_duration_placeholder,
                            hours,
                            minutes,
                        )
                    }
            }

            // Clears the company-account icon that a recycled holder may still carry from an
            // earlier row.
            binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // An ended rental shows its total price. An open rental hides the price and shows the
            // waiting indicator instead.
            when (rental.state) {
                RentalState.ENDED -> {
                    binding.waiting.isVisible = false
                    binding.price.isVisible = true
                    binding.price.text = rental.totalPriceInCents.formatPrice()
                }
                RentalState.OPEN -> {
                    binding.price.isVisible = false
                    binding.waiting.isVisible = true
                }
            }

            // A null service fee counts as 0, so the fee hint appears only for a positive amount.
            binding.serviceFees.isVisible = (rental.serviceFeeInCents ?: 0) > 0

            // Company-budget rentals override the price view after the state branch. It is made
            // visible even for an open rental and shows the company-account text and icon instead
            // of an amount.
            if (rental.companyBudget == true) {
                binding.price.apply {
                    isVisible = true
                    text = getString(R.string.firmenkonto)
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_company_account,
                        0,
                        0,
                        0,
                    )
                    // The padding value is in pixels.
                    compoundDrawablePadding = 20
                }
            }
        }
    }

    /**
     * Reserves space above the first row of each month and paints a month heading into that space.
     * Both steps use hasHeader, so offsets and drawing agree.
     */
    inner class MonthHeaderItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // A header view is inflated and measured only to learn its height. Without
            // fixLayoutSize its height would be 0 and no space would be reserved.
            super.getItemOffsets(outRect, view, parent, state)
            (parent.adapter as? RentalHistoryAdapter)
                ?.takeIf { parent.layoutManager is LinearLayoutManager }
                ?.let { adapter ->
                    if (hasHeader((parent.layoutManager as LinearLayoutManager).getPosition(view), adapter)) {
                        val layoutResId = R.layout.item_rental_history_header
                        LayoutInflater.from(parent.context)
                            .inflate(layoutResId, parent, false)
                            .also { header ->
                                fixLayoutSize(header, parent)
                                outRect.top = header.height
                            }
                    }
                }
        }

        /**
         * One header binding is inflated per draw pass and reused for every visible header,
         * changing only its text. The canvas is shifted so the header ends at the row's top edge.
         * For example, with a row top of 300 and a header height of 48, the header is drawn from y
         * = 252, inside the offset reserved in getItemOffsets.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            val binding = ItemRentalHistoryHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .also { fixLayoutSize(it.root, parent) }

            (parent.adapter as? RentalHistoryAdapter)
                ?.takeIf { parent.layoutManager is LinearLayoutManager }
                ?.let { adapter ->
                    val layoutManager = parent.layoutManager as LinearLayoutManager
                    // With no rows laid out, both positions are -1. The loop then runs once with i
                    // = -1, and the i > -1 check skips it.
                    val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()

                    for (i in firstVisibleItemPos..lastVisibleItemPos) {
                        if (i < adapter.data.size && i > -1 && hasHeader(i, adapter)) {
                            layoutManager.findViewByPosition(i)?.also { v ->
                                adapter.data.getOrNull(i)?.endTime?.also {
                                    // Saving and restoring around the translate keeps each
                                    // header's shift from adding to the next one.
                                    c.save()
                                    c.translate(0f, (v.top - binding.root.height).toFloat())
                                    binding.itemHeader.text = getString(
                                        R.string.item_rental_header_placeholder,
                                        it.formatWith("MMMM"),
                                    )
                                    binding.root.draw(c)
                                    c.restore()
                                }
                            }
                        }
                    }
                }
        }

        /**
         * A view inflated outside the hierarchy has no size. Measuring it at the list's exact
         * width minus padding, with unbounded height, and laying it out at the origin gives it the
         * real size needed for offsets and drawing.
         */
        private fun fixLayoutSize(view: View, parent: ViewGroup) {
            // Specs for parent (RecyclerView)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            // Specs for children (headers)
            val childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width,
            )
            val childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height,
            )

            // measure must come before layout, since layout uses the measured width and height.
            view.measure(childWidthSpec, childHeightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        /**
         * Index 0 always gets a header, so the data[index - 1] read below is only reached for
         * index ≥ 1. Both the month and the year are compared, so adjacent rentals ending in the
         * same calendar month of different years get separate headers.
         */
        private fun hasHeader(index: Int, adapter: RentalHistoryAdapter): Boolean {
            // Items without an end time never get a header
            var bothBelongToSameMonth = true
            // Returning here keeps index 0 from reading data[-1].
            if (index == 0) return true
            with(adapter.data[index]) {
                val previousItem = adapter.data[index - 1]
                if (endTime != null) {
                    bothBelongToSameMonth = endTime?.month == previousItem.endTime?.month &&
                        endTime?.year == previousItem.endTime?.year
                }
            }
            return !bothBelongToSameMonth
        }
    }

    /**
     * The dialog is dismissed while the view still exists, before the base class tears it down.
     */
    override fun onDestroyView() {
        alertDialog?.dismiss()
        super.onDestroyView()
    }
}
