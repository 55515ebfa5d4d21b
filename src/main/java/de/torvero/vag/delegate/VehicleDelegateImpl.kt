/*
 * Holds shared vehicle UI state: the cargo-bike toggle and the selected map object live in state
 * flows that start as null, so readers see nothing until a first value is set. Vehicle-detail
 * requests go to the navigator under the MultiModal tab, and the navigator's NextBike actions are
 * watched to report NavigateUp. A channel carries one-off refresh signals from updateVehicleStatus
 * to shouldUpdateVehicleStatus.
 */
package de.torvero.vag.delegate

import androidx.navigation.NavDirections
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.vag.navigation.Navigator
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeAggregationSheetFragmentDirections
import de.syrozo.nuernbergmobil.voi.ui.VoiAggregationSheetFragmentDirections
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow as MSF

class VehicleDelegateImpl @Inject constructor(
    private val navigator: Navigator,
) : VehicleDelegate {

    /**
     * Because the value starts null and both cargo-bike flows drop nulls, collectors get nothing
     * until selectCargoBike is first called.
     */
    private val _isCargoBikeChecked = MSF<Boolean?>(null)
    private val _selectedMapObject: MutableStateFlow<MapObject?> = MSF(null)

    // For refresh vehicle status
    private val action = Channel<Unit>()

    override fun selectCargoBike(isSelected: Boolean) {
        _isCargoBikeChecked.value = isSelected
    }

    /**
     * Both getters read the same state flow, so either one hands a new collector the latest
     * non-null choice and skips repeats of an equal value.
     */
    override val isCargoBikeCheckedSharedFlow: Flow<Boolean>
        get() = _isCargoBikeChecked.asSharedFlow().filterNotNull()

    override val isCargoBikeCheckedStateFlow: Flow<Boolean>
        get() = _isCargoBikeChecked.filterNotNull()

    override fun selectedMapObject(): Flow<MapObject> =
        _selectedMapObject.filterNotNull()

    /**
     * Passing null clears the stored value, but selectedMapObject collectors never see it and keep
     * the last object they got.
     */
    override fun updateSelectedMapObject(mapObject: MapObject?) {
        _selectedMapObject.value = mapObject
    }

    override fun showNextBikeVehicleInfoNavDirection(): NavDirections =
        NextBikeAggregationSheetFragmentDirections.showNextBikeVehicleInfo()

    override fun showVoiVehicleInfoNavDirection(): NavDirections =
        VoiAggregationSheetFragmentDirections.showVoiVehicleInfo()

    /**
     * Only E_SCOOTER opens Voi details, which take no id; every other type opens NextBike details
     * with the id, so ("abc") becomes ShowDetails(rentalId = "abc").
     */
    override suspend fun showVoiOrNextBike(type: VehicleType, id: String) {
        navigator.navigate(
            NavigationOption(
                tab = NavigationItem.Tab.MultiModal,
                action =
                if (type == VehicleType.E_SCOOTER) {
                    NavigationOption.VoiAction.ShowDetails
                } else {
                    NavigationOption.NextBikeAction.ShowDetails(rentalId = id)
                },
            )
        )
    }

    override suspend fun navigateUp() {
        navigator.navigate(
            NavigationOption(
                tab = NavigationItem.Tab.MultiModal,
                action = NavigationOption.NextBikeAction.NavigateUp,
            )
        )
    }

    /**
     * Suspends for as long as the navigator's flow of NextBike actions runs, and calls
     * onNavigateUp once for each NavigateUp it receives.
     */
    override suspend fun vehicleNavigationAction(onNavigateUp: suspend () -> Unit) {
        navigator.navigationAction(NavigationOption.NextBikeAction::class)
            .collect {
                if (it is NavigationOption.NextBikeAction.NavigateUp) {
                    onNavigateUp()
                }
            }
    }

    /**
     * The channel has no buffer, so trySend succeeds only while a collector is waiting; otherwise
     * the signal is dropped and the failed result is ignored.
     */
    override fun updateVehicleStatus() {
        action.trySend(Unit)
    }

    /**
     * Each call wraps the same channel, so with several collectors each signal reaches only one of
     * them.
     */
    override val shouldUpdateVehicleStatus: Flow<Unit>
        get() = action.receiveAsFlow()
}
