/*
 * Forwards a personalization downstream only when its first and last name are both null.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPersonalizationFilterCollector(private val collector: FlowCollector<Personalization>) :
    FlowCollector<Personalization> {
    override suspend fun emit(personalization: Personalization) {
        // An entry with only one name set, such as firstName present and lastName null, is
        // dropped.
        if (personalization.firstName == null && personalization.lastName == null) {
            collector.emit(personalization)
        }
    }
}
