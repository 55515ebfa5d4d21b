/*
 * Tracks the progress of unlocking a rented bike again and can reload vehicle aggregations.
 * reOpenBike forwards each State of the unlock flow into one StateFlow, which observers read
 * through state().
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class NextBikeReopenViewModel @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository,
    private val vehicleRepository: VehicleRepository
) : ViewModel() {


    /**
     * Starts as null, meaning no unlock has been requested yet. Only the latest value is kept.
     */
    private val state = MutableStateFlow<State<Unit>?>(null)

    /**
     * Hides the initial null, so collectors get nothing until the first unlock state arrives.
     */
    fun state(): Flow<State<Unit>> = state.filterNotNull()

    fun reOpenBike(rentalId: String) {
        viewModelScope.launch {
            // Unlock the rented bike again and publish each state of the request
            bikeRentalRepository.unlock(rentalId)
                .collect {
                    state.emit(it)
                }

        }
    }

    fun reloadAggregations() {
        viewModelScope.launch {
            vehicleRepository.reloadAggregation()
        }
    }
}
