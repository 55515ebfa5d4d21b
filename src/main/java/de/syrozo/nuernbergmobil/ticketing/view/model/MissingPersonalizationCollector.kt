/*
 * Passes only null Personalization values to the wrapped collector, so downstream code reacts only
 * when no personalization is present.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.FlowCollector

class MissingPersonalizationCollector(
    private val collector: FlowCollector<Personalization?>
) : FlowCollector<Personalization?> {

    override suspend fun emit(value: Personalization?) {
        if (value == null) collector.emit(value)
    }

}
