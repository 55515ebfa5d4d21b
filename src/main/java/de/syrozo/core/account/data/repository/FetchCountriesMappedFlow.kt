/*
 * Maps a country-list flow to State values. Each list the source emits is forwarded as State.idle,
 * and each collect call collects the source anew.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchCountriesMappedFlow(private val source: Flow<List<Country>>) :
    Flow<State<List<Country>>> {
    override suspend fun collect(collector: FlowCollector<State<List<Country>>>) {
        source.collect(object : FlowCollector<List<Country>> {
            override suspend fun emit(value: List<Country>) {
                // Exceptions from the source are not caught here, so they propagate out of
                // collect.
                collector.emit(State.idle(value))
            }
        })
    }
}
