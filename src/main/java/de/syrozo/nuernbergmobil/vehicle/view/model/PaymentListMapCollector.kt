package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

/** Maps the provider list of each [State] to the list paired with its default selection. */
class PaymentListMapCollector<T>(
    private val collector: FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only State itself is checked at runtime, not the element type, so mismatched elements
        // surface only where used.
        @Suppress("UNCHECKED_CAST")
        val state = (value as State<List<PaymentProvider>>)
            .mapDataIfPresent(PaymentSelectionMapper)
        collector.emit(state)
    }
}
