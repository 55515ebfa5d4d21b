/*
 * Contract for vehicle behaviour on the map: flows that signal status refreshes and cargo-bike
 * selection, storage of the selected map object, and navigation to vehicle info screens.
 */
package de.torvero.common.vehicle.delegate

import androidx.navigation.NavDirections
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.vehicle.data.entity.VehicleType
import kotlinx.coroutines.flow.Flow

interface VehicleDelegate {
    val shouldUpdateVehicleStatus: Flow<Unit>
    val isCargoBikeCheckedStateFlow: Flow<Boolean>
    /**
     * Both cargo-bike flows are typed as plain Flow, so this interface does not decide whether new
     * collectors receive the latest value again.
     */
    val isCargoBikeCheckedSharedFlow: Flow<Boolean>

    suspend fun vehicleNavigationAction(onNavigateUp: suspend () -> Unit)
    suspend fun showVoiOrNextBike(type: VehicleType, id: String)

    fun updateVehicleStatus()
    fun selectCargoBike(isSelected: Boolean)

    fun selectedMapObject(): Flow<MapObject?>
    fun updateSelectedMapObject(mapObject: MapObject?)

    suspend fun navigateUp()

    fun showVoiVehicleInfoNavDirection(): NavDirections
    fun showNextBikeVehicleInfoNavDirection(): NavDirections
}
