/*
 * Records a caught error as the model's rental-id state, then calls the model's reloadAggregation.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class RentalErrorStep(private val model: RentalDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        model.rentalId.value = State.error(e)
        model.reloadAggregation()
    }
}
