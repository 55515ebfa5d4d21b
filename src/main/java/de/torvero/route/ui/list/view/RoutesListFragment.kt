/*
 * Shows route search results and lets the user edit the search: origin, destination, via station,
 * dwell time, date, modal type and filter settings. Every user action is forwarded to
 * RoutesListViewModel. Its state flow is drawn by renderUiState, which drives the refresh spinner
 * and passes the whole state to RouteListAdapter. Popup errors and empty earlier/later loads
 * arrive on separate flows. Two activity-scoped view models are shared with other screens: route
 * details go to IntermodalViewModel before navigating to details, and the onboarding conductor
 * runs a two-step tooltip sequence. Returning from a system settings screen reloads everything.
 */
package de.torvero.route.ui.list.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.NumberPicker
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showSnackBar
import de.torvero.common.route.delegate.RouteDelegate
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.view.model.IntermodalViewModel
import de.torvero.route.R
import de.torvero.route.databinding.RoutesListFragmentBinding
import de.torvero.route.onboarding.ui.model.IntermodalOnboardingConductorViewModel
import de.torvero.route.onboarding.ui.util.createSettingsBalloon
import de.torvero.route.onboarding.ui.util.createVagRadBalloon
import de.torvero.route.ui.list.model.RoutesListUiState
import de.torvero.route.ui.list.model.RoutesListViewModel
import de.torvero.route.ui.list.view.adapter.RouteListAdapter
import de.torvero.route.ui.setting.view.RouteSettingFragment
import java.util.Calendar
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoutesListFragment :
    Hilt_RoutesListFragment<RoutesListFragmentBinding>(R.layout.routes_list_fragment) {

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * Station search only happens when a delegate is bound. With an empty Optional, the origin,
     * destination and via clicks do nothing.
     */
    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    override val binding by viewBinding(RoutesListFragmentBinding::bind)

    internal val viewModel by viewModels<RoutesListViewModel>()
    /**
     * Both of these are scoped to the activity, so the selected route details and the tooltip
     * progress are shared with other fragments of the same activity.
     */
    private val onboardingViewModel by activityViewModels<IntermodalOnboardingConductorViewModel>()
    private val intermodalViewModel by activityViewModels<IntermodalViewModel>()

    private val listAdapter = RouteListAdapter(
        onRouteItemClick = { position, routeDetails ->
            intermodalViewModel.setRouteDetails(routeDetails)
            viewLifecycleOwner.lifecycleScope.launch {
                // The selection is recorded before navigating, in the same coroutine. If the view
                // is destroyed first, the coroutine is cancelled and no navigation happens.
                viewModel.select(position, routeDetails)
                RoutesListFragmentDirections.showDetailsFragment().also {
                    findNavController().safeNavigate(it)
                }
            }
        },
        onEarlierClick = {
            viewModel.earlier()
        },
        onLaterClick = {
            viewModel.later()
        },
        showWarningDetail = {
            context?.let { ctx ->
                val warningUrl = it.url
                // Null and blank URLs are handled alike: the warning title is shown as a message
                // instead of opening a link.
                if (warningUrl.isNullOrBlank()) {
                    binding.root.showMessage(it.title)
                } else {
                    warningUrl.openUrl(ctx)
                }
            }
        },
        appFeature = {
            appFeature
        },
        onViaClick = {
            searchViaStation()
        },
        onRemoveViaStation = {
            viewModel.removeViaStation()
        },
        onResidenceTimeClick = {
            val via = viewModel.state.value.via
            context?.let {
                // The via station is read at click time. Without one, the click is ignored and no
                // dwell-time picker opens.
                if (via != null) {
                    openResidenceTimePicker(it)
                }
            }
        },
        onOriginClick = {
            routeDelegate.ifPresent {
                startActivity(it.originStationSearchIntent(requireContext()))
            }
        },
        onDestinationClick = {
            routeDelegate.ifPresent {
                startActivity(it.destinationStationSearchIntent(requireContext()))
            }
        },
        onLocationClick = { viewModel.setOriginCurrentLocation() },
        onSwapStationClick = { viewModel.swapStations() },
        onFavoriteClick = { viewModel.toggleFavorite() },
        onDepartureClick = { onClickDeparture() },
        onModalTypeClick = { modal, view ->
            viewModel.changeModalType(modal)
            if (modal == SectionedRoute.ModalType.INTER) {
                // Choosing the intermodal type starts the onboarding tooltips, anchored on the
                // clicked view. The request comes back through onboardingViewModel.show into
                // handleTooltips.
                onboardingViewModel.showTooltip(
                    IntermodalOnboardingConductorViewModel.Tooltips.VAG_RAD,
                    view,
                )
            }
        },
        onOpenRouteSettingsClick = { openFilter() },
        onOpenLocationSettingsClick = {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startSettingsResult.launch(intent)
        },
        onOpenLocationPermissionClick = {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity?.packageName}"),
            )
            startSettingsResult.launch(intent)
        },
        onRetryClick = {
            viewModel.reloadAll()
        },
    )

    /**
     * Calls the query a second time because of possible changed location permissions by user
     */
    private val startSettingsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored, so any return from the settings screen triggers a
            // reload, whether or not something was changed.
            viewModel.reloadAll()
        }

    private fun onClickDeparture() {
        val isDeparture = viewModel.state.value.isDepartureTime
        // The picker opens on the queried date, or now if there is none, and on the current
        // departure/arrival mode. The chosen date is also stored in the adapter as a
        // LocalDateTime.
        showDateTimePicker(requireContext(), currentDateConfig(), isDeparture) { date: Date, isDepartureTime: Boolean ->
            viewModel.changeDate(date, isDepartureTime)
            listAdapter.queriedDate = date.toLocalDateTime()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any result under this key, whatever its bundle, makes the view model reload the trip
        // configuration. It is registered in onCreate, so it exists before any sheet opened by
        // openFilter can reply.
        setFragmentResultListener("searchSettingsRequestKey") { _, _ ->
            viewModel.setNewTripConfig()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every state emission is rendered in full by renderUiState; nothing is diffed here.
        safeLaunchInFragment(
            fragment = this,
            flow = viewModel.state,
            onEachState = ::renderUiState,
        )

        safeLaunchInFragment(
            fragment = this,
            flow = viewModel.showPopupError,
            onEachState = ::renderPopupError,
        )

        binding.toolbar.setupWithNavController(findNavController())

        with(binding) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = listAdapter
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.reloadAll()
            }
        }

        // The emitted value is unused: each emission just shows a six-second snackbar saying there
        // are no earlier or later routes.
        safeLaunchInFragment(
            fragment = this,
            flow = viewModel.noEarlierLater(),
            onEachState = {
                view.showSnackBar(
                    content = getString(R.string.empty_earlier_later_routes),
                    duration = 6000,
                )
            },
        )

        // Tooltip requests from the shared onboarding view model are shown by handleTooltips with
        // their anchor view.
        safeLaunchInFragment(fragment = this, flow = onboardingViewModel.show, onEachState = ::handleTooltips)
    }

    private fun openResidenceTimePicker(context: Context) {
        val builder = AlertDialog.Builder(context)
        val dialogLayout: View = layoutInflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle(getString(R.string.route_residence_time_title))
        builder.setView(dialogLayout)

        val numberPicker = dialogLayout.findViewById<NumberPicker>(R.id.dialog_number_picker)

        numberPicker.minValue = 0
        // The picker has 20 slots, and slot i stands for i*5 minutes, covering 0 to 95 minutes.
        // Slot 0 shows the no-dwell-time label, and slot 3, for example, shows "15 min". Wrapping
        // lets the wheel scroll from 95 straight back to 0.
        numberPicker.maxValue = 19
        val pickerValues =
            Array(20) { i -> if (i * 5 == 0) getString(R.string.route_no_residence_time) else "${i * 5} min" }

        numberPicker.displayedValues = pickerValues
        numberPicker.wrapSelectorWheel = true

        val via = viewModel.state.value.via
        if (via != null) {
            // An existing dwell time is mapped to a slot by integer division: 17 minutes selects
            // slot 3, which shows 15 min. Without a dwell time, the picker starts at slot 0.
            via.dwellTime?.let { numberPicker.value = it / 5 }
        }

        // The slot is turned back into minutes on confirm, so slot 4 sends 20.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            viewModel.changeWaitingTime(numberPicker.value * 5)
        }

        // Cancel has no listener, so the dialog just closes and the dwell time stays as it was.
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
    }

    private fun searchViaStation() {
        routeDelegate.ifPresent {
            startActivity(it.viaStationSearchIntent(requireContext()))
        }
    }

    private fun openFilter() {
        parentFragmentManager.show(RouteSettingFragment())
    }

    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()

        // handle back press
        backCallback?.remove()
        // The old callback is removed before a new one is added, so repeated resumes don't stack
        // callbacks. Tied to this fragment's lifecycle, the callback pops the navigation back
        // stack instead of using the activity's default back handling.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }

        // This runs on every resume, so the status bar setting is applied again after returning
        // from other screens.
        requireActivity().makeTransparentStatusBar(false)
    }

    private fun renderUiState(uiState: RoutesListUiState) {
        // Update loading status
        binding.swipeRefreshLayout.isRefreshing = if (appFeature.enableIntermodal) {
            uiState.isEarlyOrLaterLoading
        } else {
            uiState.modalUiStateList.any { it.isLoading }
        }
        // The adapter receives the full state and builds its rows from it, including header
        // controls, warnings and loading or error rows.
        listAdapter.setData(uiState)
    }

    private fun renderPopupError(error: Throwable?) {
        if (error != null) {
            // The error is cleared right after being shown, so a repeated collection of the same
            // value does not show it again. A null value does nothing.
            view?.showError(error)
            viewModel.setPopupError(null)
        }
    }

    private fun currentDateConfig(): Calendar {
        return Calendar.getInstance().also {
            // A null queried date falls back to the current time.
            it.time = viewModel.state.value.date ?: Date()
        }
    }

    private fun handleTooltips(data: Pair<IntermodalOnboardingConductorViewModel.Tooltips, View>) {
        val (step, anchor) = data
        // This is a two-step sequence. The VAG_RAD balloon is aligned on the modal-type view, and
        // its callback requests SETTINGS with the same anchor. The SETTINGS balloon is aligned on
        // the filter button in the first list row, and its callback marks onboarding done.
        // Clicking either balloon dismisses it.
        if (step == IntermodalOnboardingConductorViewModel.Tooltips.VAG_RAD) {
            val tooltip = createVagRadBalloon(
                requireContext(),
                viewLifecycleOwner,
            ) {
                onboardingViewModel.showTooltip(
                    IntermodalOnboardingConductorViewModel.Tooltips.SETTINGS,
                    anchor,
                )
            }
            tooltip.showAlignTop(anchor)
            tooltip.setOnBalloonClickListener {
                tooltip.dismiss()
            }
        } else if (step == IntermodalOnboardingConductorViewModel.Tooltips.SETTINGS) {
            val tooltip = createSettingsBalloon(
                requireContext(),
                viewLifecycleOwner,
            ) {
                onboardingViewModel.makeDone()
            }
            val settingsView = getSettingsView()
            // If the first row has no bound view holder, the settings balloon is never shown,
            // though its click listener is still set.
            if (settingsView != null) {
                tooltip.showAlignTop(settingsView)
            }
            tooltip.setOnBalloonClickListener {
                tooltip.dismiss()
            }
        }
    }

    private fun getSettingsView(): View? {
        // Only adapter position 0 is checked for the filter view. The result is null when that row
        // is not bound, for example after scrolling away.
        binding.list.findViewHolderForAdapterPosition(0)?.let {
            return it.itemView.findViewById(R.id.filter)
        }
        return null
    }
}
