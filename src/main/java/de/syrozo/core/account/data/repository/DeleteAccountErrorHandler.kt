/*
 * Passes the given throwable to the collector wrapped in Result.failure, as an ordinary emitted
 * value.
 */
package de.syrozo.core.account.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result
import kotlin.Unit

internal suspend inline fun deleteAccountErrorHandler(
    collector: FlowCollector<Result<Unit>>,
    e: Throwable,
) {
    collector.emit(Result.failure(e))
}
