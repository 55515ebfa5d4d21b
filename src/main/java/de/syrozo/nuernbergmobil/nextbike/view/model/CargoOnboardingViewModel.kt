/*
 * Screen logic for cargo onboarding. It sets a skip flag on the bike rental repository and asks
 * the vehicle repository to reload aggregations. The two calls share no state and need no order.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class CargoOnboardingViewModel @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository,
    private val vehicleRepository: VehicleRepository
) : ViewModel() {

    /**
     * Writes true to the repository's skipCargoOnBoarding property, so later reads of that
     * property see true.
     */
    fun setNeverShowAgain() {
        bikeRentalRepository.skipCargoOnBoarding = true
    }

    fun reloadAggregations() {
        // Runs in viewModelScope, so the work is tied to this ViewModel's lifetime and the method
        // returns without waiting for the reload.
        viewModelScope.launch {
            vehicleRepository.reloadAggregation()
        }
    }
}
