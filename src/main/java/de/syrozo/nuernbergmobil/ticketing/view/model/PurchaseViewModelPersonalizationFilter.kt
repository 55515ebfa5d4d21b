/*
 * Wraps a personalization flow so collectors receive only entries with neither a first nor a last
 * name, filtered by a new PurchaseViewModelPersonalizationFilterCollector per collect.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPersonalizationFilter(private val flow: Flow<Personalization>) :
    Flow<Personalization> {
    override suspend fun collect(collector: FlowCollector<Personalization>) {
        flow.collect(PurchaseViewModelPersonalizationFilterCollector(collector))
    }
}
