/*
 * Reports a failure to a country-list collector by emitting the throwable wrapped in State.error.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun fetchCountriesErrorHandler(
    collector: FlowCollector<State<List<Country>>>,
    e: Throwable,
) {
    collector.emit(State.error(e))
}
