/*
 * Stores each emitted personalization, null included, in the view model's personalization holder
 * without any checks.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPersonalizationCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<Personalization?> {
    override suspend fun emit(personalization: Personalization?) {
        viewModel.personalization.value = personalization
    }
}
