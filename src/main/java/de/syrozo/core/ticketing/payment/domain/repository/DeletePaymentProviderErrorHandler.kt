/*
 * Emits a delete-provider failure downstream as Result.failure, keeping the original throwable.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import kotlinx.coroutines.flow.FlowCollector

import kotlin.Result
import kotlin.Unit

internal suspend fun FlowCollector<Result<Unit>>.handleDeletePaymentProviderError(e: Throwable) {
    emit(Result.failure(exception = e))
}
