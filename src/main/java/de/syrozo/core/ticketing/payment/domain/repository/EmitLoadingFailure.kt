/*
 * Reports a payment provider loading error downstream as a failed Result that wraps the original
 * throwable in a LoadingPaymentException.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit a loading failure state and cancel the reload job.
 *
 */
internal suspend fun FlowCollector<Result<List<PaymentProvider>>>.emitLoadingFailure(
    e: Throwable,
    repository: PaymentProviderRepositoryImpl,
) {
    // The reload job is cancelled before the failure is emitted; a null job is skipped by the safe
    // call.
    repository.reloadRegisteredPaymentJob?.cancel()

    emit(Result.failure(exception = LoadingPaymentException(throwable = e)))
}
