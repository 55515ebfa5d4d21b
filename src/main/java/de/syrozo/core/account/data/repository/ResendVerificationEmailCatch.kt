/*
 * Emits a caught throwable to the collector as Result.failure, so errors become values of a
 * Result<Unit> flow.
 */
package de.syrozo.core.account.data.repository

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ResendVerificationEmailCatch(

) {
    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke(collector: FlowCollector<Result<Unit>>, e: Throwable) {
        collector.emit(Result.failure(e))
    }
}
