/*
 * Wraps an optional Personalization flow and sends each collection through
 * MissingPersonalizationCollector, so only null emissions reach the downstream collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out all non null-emissions of [Personalization].
 */
class MissingPersonalizationFlow(
    private val upstream: Flow<Personalization?>
) : Flow<Personalization?> {

    /**
     * Each call subscribes to upstream again with a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Personalization?>) {
        upstream.collect(MissingPersonalizationCollector(collector))
    }

}
