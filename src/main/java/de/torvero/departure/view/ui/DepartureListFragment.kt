/*
 * Shows a departure list screen, feeding the view model's state, clock, date, station and filter
 * flows into the list adapter, header, filter chips and empty view. When the optional delegate
 * supplies a detail destination, tapping a departure navigates there at once. Otherwise a
 * departure that has a route loads its detail through the view model, using the swipe-refresh
 * spinner as the progress indicator. Filter chips are rebuilt on every filter emission and send
 * selections back to the view model. The back callback exists only between onResume and onPause,
 * and the latest error dialog is kept so it can be dismissed with the view.
 */
package de.torvero.departure.view.ui

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.data.util.getDateTimeFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessageWithTitle
import de.torvero.common.ui.util.dividerItemDecoration
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.title
import de.torvero.common.ui.util.viewBinding
import de.torvero.departure.R
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.Filter
import de.torvero.departure.databinding.DepartureListFragmentBinding
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.departure.view.model.DepartureListViewModel
import de.torvero.departure.view.util.transportTypeColor
import jonathanfinerty.once.Once
import java.util.Calendar
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
internal class DepartureListFragment : Hilt_DepartureListFragment<DepartureListFragmentBinding>(R.layout.departure_list_fragment) {

    @Inject
    lateinit var appFeature: AppFeature

    @Inject
    lateinit var departureDelegate: Optional<DepartureDelegate>

    override val binding by viewBinding(DepartureListFragmentBinding::bind)

    private val viewModel: DepartureListViewModel by viewModels()

    /**
     * Holds only the latest error dialog so onDestroyView can dismiss it. A later error replaces
     * the reference, so an earlier dialog is not dismissed from here.
     */
    private var dialog: Dialog? = null

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Assigned in onViewCreated before setupViewModelConnection runs, because the collectors
     * started there write into this adapter.
     */
    private lateinit var listAdapter: DepartureListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())

        listAdapter = DepartureListAdapter(
            departureDelegate.getOrNull()?.accessibilityStation(),
            { departure ->
                departureDelegate.getOrNull()?.showDepartureDetail()?.let {
                    // The delegate's destination takes priority: the departure is selected and
                    // navigation happens immediately, with no detail load.
                    viewModel.select(departure)
                    findNavController().safeNavigate(it)
                } ?: run {
                    // In the fallback path, tapping a departure whose route is null does nothing.
                    if (departure.route != null) {
                        // The swipe-refresh spinner shows detail-load progress. An Idle result
                        // with null data only stops the spinner.
                        viewModel.loadDetail(departure) {
                            when (it) {
                                is State.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                                is State.Idle -> {
                                    binding.swipeRefreshLayout.isRefreshing = false
                                    it.data?.let { showDetails(it) }
                                }
                                is State.Error -> {
                                    binding.swipeRefreshLayout.isRefreshing = false
                                    dialog = view.showError(it.error)
                                }
                            }
                        }
                    }
                }
            },
            {
                // The third callback shows a titled message built from the item's title and text,
                // using empty strings for either one when it is null.
                view.showMessageWithTitle(it.title ?: "", it.text ?: "")
            })

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(context.dividerItemDecoration())
        }

        // Runs after the adapter is attached so collected states have a target.
        setupViewModelConnection()

        binding.emptyView.init(R.drawable.ic_no_items, R.string.empty_departure)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reload()
        }

        binding.header.run {
            stationLayout.setOnClickListener {
                departureDelegate.ifPresent { it.stationSearchIntent(requireContext()).let { startActivity(it) } }
            }

            favorite.getImageButton.setOnClickListener {
                viewModel.toggleFavorite()
            }

            // Only a value of exactly true shows the button. Any other value hides it with GONE,
            // so it takes no layout space.
            timeButton.visibility = when (appFeature.departureMonitor.showDateSelection) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            timeButton.setOnClickListener {
                // The picker always opens at the current wall-clock time, not at the currently
                // loaded date. The picked value is converted to LocalDateTime before it triggers a
                // load.
                showDateTimePicker(requireContext(), currentDateConfig()) {
                    viewModel.load(it.toLocalDateTime())
                }
            }
        }

        showInfoIfNeeded()
    }

    override fun onResume() {
        super.onResume()

        // Bound to this fragment as lifecycle owner. Back pops the navigation stack instead of
        // running the activity's default handling.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }

        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onPause() {
        // Removing and clearing the callback means the next onResume registers a fresh one, so
        // callbacks never stack up.
        backCallback?.remove()
        backCallback = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so an error dialog does not outlive the screen that
        // opened it.
        dialog?.dismiss()
        super.onDestroyView()
    }

    private fun setupViewModelConnection() {
        safeLaunchInFragment(viewModel.state()) { state ->
            when (state) {
                is State.Loading -> {
                    // The empty placeholder is hidden while loading, so it never shows underneath
                    // the spinner.
                    binding.emptyView.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                is State.Idle -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Null data counts as no departures. For example, Idle with null data hides
                    // the list, shows the empty view and still passes an empty warnings list.
                    val departures = state.data?.departures ?: emptyList()
                    listAdapter.setData(departures, state.data?.warnings ?: emptyList())
                    val empty = departures.isEmpty()
                    binding.list.visibility = if (empty) View.GONE else View.VISIBLE
                    binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
                    // Reported on every Idle state, including empty results.
                    viewModel.setLastDepartureUpdated()
                }
                is State.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Uses view?, so no dialog is shown if the fragment currently has no view.
                    dialog = view?.showError(state.error)
                }
            }
        }

        safeLaunchInFragment(viewModel.now()) {
            listAdapter.setDate(it)
        }

        safeLaunchInFragment(viewModel.date()) {
            // A null date produces null text, which clears the time label.
            binding.header.time.text = it?.getDateTimeFormatted()
        }

        // Each emission is a pair of the station and its favorite flag. Visibility, icon and
        // content description are all reapplied every time.
        safeLaunchInFragment(viewModel.station()) { (station, isFav) ->
            binding.header.run {
                name.setHtml(station.title())
                favorite.isVisible = appFeature.departureMonitor.showFavorite
                favorite.setIconDrawable(if (isFav) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_white)
                favorite.contentDescription = root.resources.getString(
                    if (isFav) R.string.cd_favorite else R.string.cd_unfavorite
                )
            }
        }

        safeLaunchInFragment(viewModel.filter()) {
            initFilter(it)
        }
    }

    /**
     * Matches on the exact filter name. Any other name, including a different spelling or casing,
     * falls back to the train icon: "Bus" gives the bus icon, while "S-Bahn" gives the train icon.
     */
    private fun imageRes(filter: Filter): Int =
        when(filter.name) {
            "U-Bahn" -> R.drawable.ic_filter_ubahn
            "Bus" -> R.drawable.ic_filter_bus
            "Tram" -> R.drawable.ic_filter_tram
            "Badner Bahn" -> R.drawable.ic_filter_wlb
            else -> R.drawable.ic_filter_zug
        }

    private fun initFilter(types: List<Filter>) {
        val chipGroup = binding.chipGroup
        // Clears all existing chips so each emission rebuilds the group. toSet drops filters that
        // are equal to one already added.
        chipGroup.removeAllViews()
        types.toSet().forEach {
            val chip = Chip(chipGroup.context, null, R.attr.CustomChipChoiceStyle)

            chip.checkedIcon = null
            // In this mode chips show only an icon and no text. Padding is removed around the
            // icon, and the 36 and 24 values are converted from dp to pixels.
            if (appFeature.departureMonitor.useWlbFilter){
                chip.chipIcon = ContextCompat.getDrawable(requireContext(), imageRes(it))
                chip.chipStartPadding = 48f
                chip.chipEndPadding = 0f
                chip.iconStartPadding = 0f
                chip.iconEndPadding = 0f
                chip.chipMinHeight = 36.toPx(chip.context)
                chip.chipIconSize = 24.toPx(chip.context)
            } else {
                chip.text = it.name
            }
            chip.isClickable = true
            chip.isCheckable = true
            // Checked state comes from the emitted enable flag. A click only reports the filter to
            // viewModel.select.
            chip.isChecked = it.enable
            // Background is gray when unchecked and the transport color when checked. The stroke
            // below is white when unchecked and transparent when checked.
            chip.chipBackgroundColor = createColorState(
                Color.GRAY,
                it.transportTypeColor()
            )
            chip.setTextColor(createColorState(Color.WHITE, Color.WHITE))
            chip.setChipStrokeColor(createColorState(Color.WHITE, Color.TRANSPARENT))
            chip.chipStrokeWidth = 4f
            chip.setOnClickListener { _ ->
                viewModel.select(it)
            }
            chipGroup.addView(chip)
        }
    }

    private fun createColorState(
        unchecked: Int,
        checked: Int
    ): ColorStateList {
        // Entries are matched in order and paired with colors by index. The negated attribute
        // means "not checked", so index 0 holds the unchecked color.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(unchecked, checked)
        return ColorStateList(states, colors)
    }

    private fun showDetails(data: Departure){
        // Always selects the departure, but navigates only if the delegate provides a destination.
        viewModel.select(data)
        departureDelegate.getOrNull()?.showDepartureDetail()?.let {
            findNavController().safeNavigate(it)
        }
    }

    private fun currentDateConfig(): Calendar {
        // Returns a new Calendar set to the current time on every call.
        return Calendar.getInstance()
    }

    private fun showInfoIfNeeded() {
        if (!appFeature.departureMonitor.showRealTimeInfo) {
            return
        }

        // Keyed per app install, so the dialog appears once. It is marked done right after show,
        // not on dismiss. With no context nothing is marked, so the dialog can appear on a later
        // visit.
        if (!Once.beenDone(Once.THIS_APP_INSTALL, "departure_info")) {
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(getString(R.string.dialog_title_info))
                    .setMessage(getString(R.string.departure_time_info))
                    .setPositiveButton(R.string.ok, null)
                    .show()

                Once.markDone("departure_info")
            }
        }
    }

    /**
     * Converts dp to pixels using screen density; for example, 24 at density 3.0 gives 72f.
     */
    private fun Int.toPx(context: Context): Float = this * context.resources.displayMetrics.density
}
