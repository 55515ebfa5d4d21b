/*
 * Turns a throwable caught from an agreements flow into a failed Result emitted to the collector.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.account.data.entity.Agreement

import kotlinx.coroutines.flow.FlowCollector

internal object AgreementsErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Result<List<Agreement>>>,
        e: Throwable
    ) {
        collector.emit(Result.failure(e))
    }
}
