/*
 * Shows the route search settings as a dialog whose controls (pickers, speed sliders, a switch and
 * two lists) each push a single change into RouteSettingViewModel. renderUiState then redraws
 * every control from the view model's state. The speed sliders have three positions, 0, 0.5 and 1.
 * handleWalkingSlider and handleBikeSlider turn these into RouteSettings.Speed values, and
 * floatValue turns them back. Saving and resetting both finish inside a view model callback, which
 * posts an empty fragment result under SEARCH_SETTINGS_REQUEST_KEY and then calls dismiss(), so a
 * listener only learns that settings changed and must read them elsewhere.
 */
package de.torvero.route.ui.setting.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.route.R
import de.torvero.route.databinding.RouteSearchSettingsBinding
import de.torvero.route.ui.setting.model.RouteSettingUiState
import de.torvero.route.ui.setting.model.RouteSettingViewModel
import de.torvero.route.ui.setting.view.adapter.PersonalSettingAdapter
import de.torvero.route.ui.setting.view.adapter.TransportationAdapter
import de.torvero.route.ui.setting.view.util.titleRes
import javax.inject.Inject

@AndroidEntryPoint
class RouteSettingFragment : Hilt_RouteSettingFragment<RouteSearchSettingsBinding>(R.layout.route_search_settings) {
    @Inject
    lateinit var appFeature: AppFeature

    override val binding by viewBinding(RouteSearchSettingsBinding::bind)
    private val viewModel: RouteSettingViewModel by viewModels()
    /**
     * Both adapters are built when the fragment is constructed. Their callbacks reach the lazily
     * created view model only when a row is actually chosen.
     */
    private val transportAdapter = TransportationAdapter { viewModel.setTransportation(it) }
    private val personalSettingAdapter = PersonalSettingAdapter { viewModel.setPersonalSetting(it) }

    override fun getTheme(): Int = R.style.RouteSearchBottomSheet

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener { dismiss() }
        binding.done.setOnClickListener { saveSetting() }

        // The item list is built on each click. Every option is paired with its title string
        // resource, which showMenu also uses as the menu item id.
        binding.searchOptionPicker.setOnClickListener {
            val context = requireContext()
            showMenu(
                context,
                it,
                {
                    RouteSettings.RouteOptions.entries.map { routeOption ->
                        routeOption to routeOption.titleRes()
                    }
                },
                viewModel::setRouteOption
            )
        }

        binding.transportationList.adapter = transportAdapter

        // The range 0 to 1 with step 0.5 gives exactly the three values floatValue produces, so
        // the values that renderUiState assigns always land on a valid slider position.
        binding.walkingSpeedSlider.valueFrom = 0.0f
        binding.walkingSpeedSlider.valueTo = 1.0f
        binding.walkingSpeedSlider.stepSize = 0.5f
        binding.walkingSpeedSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}

                // The speed is sent only when a drag ends, so positions passed through mid-drag
                // never reach the view model.
                override fun onStopTrackingTouch(slider: Slider) {
                    handleWalkingSlider(slider.value)
                }
            }
        )
        // A click commits whatever value the slider currently holds, the same way a finished drag
        // does.
        binding.walkingSpeedSlider.setOnClickListener { handleWalkingSlider(binding.walkingSpeedSlider.value) }

        binding.bikeSpeedSlider.valueFrom = 0.0f
        binding.bikeSpeedSlider.valueTo = 1.0f
        binding.bikeSpeedSlider.stepSize = 0.5f
        binding.bikeSpeedSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}
                override fun onStopTrackingTouch(slider: Slider) {
                    handleBikeSlider(slider.value)
                }
            }
        )
        binding.bikeSpeedSlider.setOnClickListener { handleBikeSlider(binding.bikeSpeedSlider.value) }

        binding.walkingDistanceMinutesPicker.setOnClickListener {
            val context = requireContext()
            showMenu(
                context,
                it,
                {
                    RouteSettings.MaxTimeMinutes.entries.map { option ->
                        option to option.titleRes()
                    }
                },
                viewModel::setMaxWalkingMinutes
            )
        }
        binding.bikeDistanceMinutesPicker.setOnClickListener {
            val context = requireContext()
            showMenu(
                context,
                it,
                {
                    RouteSettings.MaxTimeMinutes.entries.map { option ->
                        option to option.titleRes()
                    }
                },
                viewModel::setMaxBikeMinutes
            )
        }
        // The view model flips the stored flag itself instead of reading isChecked. renderUiState
        // later sets the switch from the new state.
        binding.walkingDistanceSwitch.setOnClickListener { viewModel.toggleUseProxFootSearch() }
        val personalSettingList = binding.personalSettingList
        personalSettingList.adapter = personalSettingAdapter
        personalSettingList.setHasFixedSize(true)

        // This button and done both run the same save path.
        binding.saveSettings.setOnClickListener { saveSetting() }
        // The result and dismissal happen inside the reset callback, so the dialog stays open
        // until the view model calls back.
        binding.resetSettings.setOnClickListener {
            viewModel.reset {
                setFragmentResult(SEARCH_SETTINGS_REQUEST_KEY, bundleOf())
                dismiss()
            }
        }

        // renderUiState is handed to safeLaunchInFragment together with the state. In this
        // fragment it is the only place where controls are updated from state.
        safeLaunchInFragment(viewModel.state, ::renderUiState)

        // The intermodal group's visibility is decided once, when the view is created, and later
        // state changes do not recompute it.
        binding.intermodalGroup.visibility = if (appFeature.enableIntermodal) View.VISIBLE else View.GONE
    }

    private fun renderUiState(state: RouteSettingUiState) {
        // While setting is null nothing is redrawn, so the controls keep whatever they showed
        // before.
        state.setting?.let { setting ->
            // General settings
            binding.searchOptionPicker.setText(getString(setting.routeOptions.titleRes()))
            // The transport rows come from state.transportationTypes, not from the setting object.
            transportAdapter.setData(state.transportationTypes)

            // Walking settings
            binding.yourWalingSpeedText.setText(getString(setting.walkingOptions.walkingSpeed.titleRes()))
            // Setting the value from code does not fire the touch listener, so redrawing never
            // sends the speed back to the view model.
            binding.walkingSpeedSlider.value = setting.walkingOptions.walkingSpeed.floatValue()
            binding.walkingDistanceMinutesPicker.setText(getString(setting.walkingOptions.maxWalkingMinutes.titleRes()))
            binding.walkingDistanceSwitch.isChecked = setting.useNearStationForSearch

            // Rental bike
            binding.bikeSpeedText.setText(getString(setting.rentalBikeOptions.speed.titleRes()))
            binding.bikeSpeedSlider.value = setting.rentalBikeOptions.speed.floatValue()
            binding.bikeDistanceMinutesPicker.setText(getString(setting.rentalBikeOptions.maxRidingTime.titleRes()))

            // Personal settings
            personalSettingAdapter.setData(setting.accessibilityOptions)

            // Debug settings
            renderDebugSettings(state)
        }
    }

    private fun renderDebugSettings(state: RouteSettingUiState) {
        val debugSettings = binding.debugSettings
        // The panel needs both the debug flag and the intermodal feature to be shown.
        debugSettings.root.visibility = if (state.debugSettingEnable && appFeature.enableIntermodal)
            View.VISIBLE
        else
            View.GONE

        // Only the debug flag is checked here. With debug on and intermodal off, the fields are
        // still filled but stay hidden.
        if (!state.debugSettingEnable) return

        val setting = state.setting
        val bikeOptions = setting?.rentalBikeOptions

        // A null setting, null bike options or null field each give an empty field. A
        // distanceToBikeDay of 500 shows as "500".
        debugSettings.maxLongerThanOepnv.setText(bikeOptions?.maxLongerThanOepnv?.toString() ?: "")
        debugSettings.distanceToBikeDay.setText(bikeOptions?.distanceToBikeDay?.toString() ?: "")
        debugSettings.distanceToBikeNight.setText(bikeOptions?.distanceToBikeNight?.toString() ?: "")
        debugSettings.distanceToHubDay.setText(bikeOptions?.distanceToHubDay?.toString() ?: "")
        debugSettings.distanceToHubNight.setText(bikeOptions?.distanceToHubNight?.toString() ?: "")
        debugSettings.distanceFromLastStationToBikeBus.setText(bikeOptions?.distanceFromLastStationToBikeBus?.toString() ?: "")
        debugSettings.distanceFromLastStationToBikeTrain.setText(bikeOptions?.distanceFromLastStationToBikeTrain?.toString() ?: "")
    }

    /**
     * Exact float comparison works because the slider snaps to 0.5 steps. Any value other than 0
     * and 0.5 maps to FAST; for example 0.5 gives NORMAL and 1.0 gives FAST.
     */
    private fun handleWalkingSlider(value: Float) =
        if (value == 0.0f) viewModel.setWalkSpeed(RouteSettings.Speed.SLOW)
        else if (value == 0.5f) viewModel.setWalkSpeed(RouteSettings.Speed.NORMAL)
        else viewModel.setWalkSpeed(RouteSettings.Speed.FAST)

    private fun handleBikeSlider(value: Float) = if (value == 0.0f) viewModel.setBikeSpeed(RouteSettings.Speed.SLOW)
    else if (value == 0.5f) viewModel.setBikeSpeed(RouteSettings.Speed.NORMAL)
    else viewModel.setBikeSpeed(RouteSettings.Speed.FAST)

    /**
     * Each pair's Int is used as both the menu item id and its title resource, and the list index
     * sets the item order. A click looks up the first pair with that id. If two options share a
     * resource id, the earlier one wins. The listener returns true when onClick ran and false when
     * nothing matched or the matched value is null.
     */
    private fun <T> showMenu(
        context: Context,
        anchorView: View,
        items: () -> List<Pair<T, Int>>,
        onClick: (T) -> Unit
    ) {
        PopupMenu(context, anchorView).apply {
            val list = items()
            list.forEachIndexed { index, item -> menu.add(Menu.NONE, item.second, index, item.second) }
            setOnMenuItemClickListener { menuItem ->
                list.find { it.second == menuItem.itemId }
                    ?.first?.let { onClick(it) } != null
            }
        }.show()
    }

    companion object {
        /**
         * Both the save path and the reset path post their empty result under this key.
         */
        const val SEARCH_SETTINGS_REQUEST_KEY = "searchSettingsRequestKey"
    }

    /**
     * This is the inverse of the slider handlers: SLOW maps to 0, NORMAL to 0.5 and FAST to 1,
     * matching the slider's range and step.
     */
    private fun RouteSettings.Speed.floatValue() = when (this) {
        RouteSettings.Speed.SLOW -> 0.0f
        RouteSettings.Speed.NORMAL -> 0.5f
        RouteSettings.Speed.FAST -> 1.0f
    }

    /**
     * Every debug field is read with getValue(), even when the debug panel is hidden or was never
     * filled. The fragment result is posted and the dialog closed only in the callback passed to
     * save.
     */
    private fun saveSetting() {
        val debugSettings = binding.debugSettings
        viewModel.save(
            maxLongerThanOepnv = debugSettings.maxLongerThanOepnv.getValue(),
            distanceToBikeDay = debugSettings.distanceToBikeDay.getValue(),
            distanceToBikeNight = debugSettings.distanceToBikeNight.getValue(),
            distanceToHubDay = debugSettings.distanceToHubDay.getValue(),
            distanceToHubNight = debugSettings.distanceToHubNight.getValue(),
            distanceFromLastStationToBikeBus = debugSettings.distanceFromLastStationToBikeBus.getValue(),
            distanceFromLastStationToBikeTrain = debugSettings.distanceFromLastStationToBikeTrain.getValue()
        ) {
            setFragmentResult(SEARCH_SETTINGS_REQUEST_KEY, bundleOf())
            dismiss()
        }
    }
}
