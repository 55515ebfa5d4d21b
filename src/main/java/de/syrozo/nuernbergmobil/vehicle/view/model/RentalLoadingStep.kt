/*
 * Sets the rental-id state of the rental detail model to loading whenever invoked.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class RentalLoadingStep(private val model: RentalDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.rentalId.value = State.loading()
    }
}
