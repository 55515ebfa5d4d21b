/*
 * Keeps the route settings screen state in a MutableStateFlow. It starts from initialUiState and
 * is replaced by RouteSettingCollector whenever the GetRouteSetting flow emits. Each setter
 * launches a coroutine that copies the current setting with one field changed; while the setting
 * is still null, the setting stays null. Edits live only in memory until save passes them, with
 * the text fields parsed to numbers, to SetRouteSetting. reset delegates to ResetRouteSetting.
 */
package de.torvero.route.ui.setting.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.config.CompileConfig
import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.route.domain.use_case.GetDefaultTransportList
import de.torvero.route.domain.use_case.GetRouteSetting
import de.torvero.route.domain.use_case.ResetRouteSetting
import de.torvero.route.domain.use_case.SetRouteSetting

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RouteSettingViewModel @Inject constructor(
    compileConfig: CompileConfig,
    private val getRouteSetting: GetRouteSetting,
    private val setRouteSetting: SetRouteSetting,
    private val resetRouteSetting: ResetRouteSetting,
    internal val getDefaultTransportList: GetDefaultTransportList
) : ViewModel() {

    /**
     * This one flag both enables the debug settings section and makes blank numeric fields in save
     * become null instead of 0.
     */
    private val shouldUseDebugSettings = compileConfig.isDevEnv || compileConfig.isTestEnv

    /**
     * Before any stored setting arrives, setting is null and every default transport type is
     * marked as selected.
     */
    internal val initialUiState: RouteSettingUiState = RouteSettingUiState(
        setting = null,
        transportationTypes = getDefaultTransportList().map { it to true },
        debugSettingEnable = shouldUseDebugSettings
    )

    /**
     * Internal so RouteSettingCollector can write it; each write from the collector discards
     * unsaved edits made through the setters below.
     */
    internal val _state = MutableStateFlow(initialUiState)

    val state: Flow<RouteSettingUiState> = _state.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            // collect suspends for as long as the flow runs, so every later emission from storage
            // overwrites the state, including local edits.
            getRouteSetting().collect(RouteSettingCollector(this@RouteSettingViewModel))
        }
    }

    fun setRouteOption(value: RouteSettings.RouteOptions) = viewModelScope.launch {
        val oldState = _state.value
        _state.emit(oldState.copy(setting = _state.value.setting?.copy(routeOptions = value)))
    }

    /**
     * Only setting changes here; the transportationTypes pairs in the UI state keep their old
     * flags until the collector rebuilds them.
     */
    fun setTransportation(value: RouteSettings.Transportation) = viewModelScope.launch {
        val oldState = _state.value
        _state.emit(
            oldState.copy(
                setting = _state.value.setting?.copy(
                    selectedTransportationTypes = (_state.value.setting?.selectedTransportationTypes ?: emptyList()).toggle(value)
                )
            )
        )
    }

    fun setWalkSpeed(value: RouteSettings.Speed) = viewModelScope.launch {
        val oldState = _state.value
        _state.emit(
            oldState.copy(
                setting = _state.value.setting?.walkingOptions?.let {
                    _state.value.setting?.copy(
                        walkingOptions = it.copy(
                            walkingSpeed = value,
                        )
                    )
                }
            )
        )
    }

    fun setMaxWalkingMinutes(value: RouteSettings.MaxTimeMinutes) = viewModelScope.launch {
        val oldState = _state.value
        _state.emit(
            oldState.copy(
                setting = _state.value.setting?.walkingOptions?.let {
                    _state.value.setting?.copy(
                        walkingOptions = it.copy(
                            maxWalkingMinutes = value
                        )
                    )
                }
            )
        )
    }

    /**
     * Both bike setters go through copyRentalBikeOptions, which applies the given copy to the
     * current rental bike options.
     */
    fun setMaxBikeMinutes(value: RouteSettings.MaxTimeMinutes) {
        copyRentalBikeOptions { it.copy(maxRidingTime = value) }
    }

    fun setBikeSpeed(value: RouteSettings.Speed) {
        copyRentalBikeOptions { it.copy(speed = value) }
    }

    /**
     * Flips useNearStationForSearch; when no setting is loaded, nothing is emitted at all.
     */
    fun toggleUseProxFootSearch() = viewModelScope.launch {
        _state.value.setting?.let {
            _state.emit(
                _state.value.copy(
                    setting = it.copy(
                        useNearStationForSearch = !it.useNearStationForSearch
                    )
                )
            )
        }
    }

    fun setPersonalSetting(value: RouteSettings.AccessibilityOptions) = viewModelScope.launch {
        val oldState = _state.value
        _state.emit(oldState.copy(setting = _state.value.setting?.copy(accessibilityOptions = value)))
    }

    /**
     * All copy arguments are parsed before setRouteSetting runs. Any non-blank value that is not
     * an integer, e.g. "1a", throws NumberFormatException, so nothing is stored and onSuccess is
     * skipped. "12" becomes 12.
     */
    fun save(
        maxLongerThanOepnv: String?,
        distanceToBikeDay: String?,
        distanceToBikeNight: String?,
        distanceToHubDay: String?,
        distanceToHubNight: String?,
        distanceFromLastStationToBikeBus: String?,
        distanceFromLastStationToBikeTrain: String?,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch{
            try {
                // With no loaded setting, nothing is saved, yet onSuccess still runs.
                _state.value.setting?.let {
                    setRouteSetting(
                        it.copy(
                            rentalBikeOptions = it.rentalBikeOptions.copy(
                                maxLongerThanOepnv = maxLongerThanOepnv.toNullableInt(shouldUseDebugSettings),
                                distanceToBikeDay = distanceToBikeDay.toNullableInt(shouldUseDebugSettings),
                                distanceToBikeNight = distanceToBikeNight.toNullableInt(shouldUseDebugSettings),
                                distanceToHubDay = distanceToHubDay.toNullableInt(shouldUseDebugSettings),
                                distanceToHubNight = distanceToHubNight.toNullableInt(shouldUseDebugSettings),
                                distanceFromLastStationToBikeBus = distanceFromLastStationToBikeBus.toNullableInt(shouldUseDebugSettings),
                                distanceFromLastStationToBikeTrain = distanceFromLastStationToBikeTrain.toNullableInt(shouldUseDebugSettings),
                            )
                        )
                    )
                }
            } catch (e: NumberFormatException) {
                return@launch
            }
            // onSuccess is reached only after setRouteSetting has returned without a
            // NumberFormatException.
            onSuccess()
        }
    }

    fun reset(onSuccess: () -> Unit) {
        viewModelScope.launch{
            // _state is not touched here; reset values reach the screen only if the
            // GetRouteSetting flow emits them.
            resetRouteSetting()
            onSuccess()
        }
    }

    /**
     * null or blank input gives null when keepNallable is true and 0 otherwise; other text goes
     * through toInt, which may throw.
     */
    private fun String?.toNullableInt(keepNallable: Boolean): Int? {
        return this
            ?.takeIf { it.isNotBlank() }
            ?.toInt()
            ?: if (keepNallable) {
                null
            } else {
                0
            }
    }

    /**
     * Returns a new list and leaves the receiver unchanged; remove drops only the first matching
     * occurrence.
     */
    private fun <T>  List<T>.toggle(item: T) : List<T> {
        val list = toMutableList()
        if (contains(item)) list.remove(item) else list.add(item)
        return list
    }

    /**
     * newValue receives the current rental bike options and returns their replacement; the result
     * is emitted on viewModelScope.
     */
    private fun copyRentalBikeOptions(newValue: (RouteSettings.RentalBikeOptions) -> RouteSettings.RentalBikeOptions) {
        viewModelScope.launch {
            val oldState = _state.value
            _state.emit(oldState.copy(setting = _state.value.setting?.rentalBikeOptions?.let {
                _state.value.setting?.copy(rentalBikeOptions = newValue(it))
            }))
        }
    }
}
