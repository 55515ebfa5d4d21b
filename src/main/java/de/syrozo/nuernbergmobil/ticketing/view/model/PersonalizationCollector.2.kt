/*
 * Stores each emitted Personalization in the view model's personalization holder, replacing the
 * previous value so the latest emission wins.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationCollector(
    private val model: VoucherViewModel
) : FlowCollector<Personalization> {

    override suspend fun emit(value: Personalization) {
        model.personalization.value = value
    }

}
