/*
 * Emits one State.loading() value, which carries no country list, into the given collector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun fetchCountriesLoadingEmitter(collector: FlowCollector<State<List<Country>>>) {
    collector.emit(State.loading())
}
