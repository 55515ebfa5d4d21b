/*
 * Stores each emitted Vehicle in the view model's _vehicle value, so only the latest vehicle is
 * kept.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.vehicle.data.entity.Vehicle
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleCollector(private val viewModel: RentalDetailViewModel) : FlowCollector<Vehicle> {
    override suspend fun emit(value: Vehicle) {
        viewModel._vehicle.value = value
    }
}
