/*
 * Emits a caught throwable to the collector as Result.failure, turning an exception into a flow
 * value.
 */
package de.syrozo.core.account.data.repository

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SetAgreementCatch(

) {
    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke(collector: FlowCollector<Result<Unit>>, e: Throwable) {
        collector.emit(Result.failure(e))
    }
}
