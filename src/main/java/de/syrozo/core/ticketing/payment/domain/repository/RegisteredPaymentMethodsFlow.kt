/*
 * Builds a cold flow on the repository that emits one list of registered payment methods for the
 * given login state each time it is collected.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.repository.LoginState
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PaymentProviderRepositoryImpl.registeredPaymentMethodsFlow(
    loggedIn: LoginState,
): Flow<List<PaymentProvider>> = flow {
    emitRegisteredPaymentMethods(
        loggedIn = loggedIn,
        repository = this@registeredPaymentMethodsFlow,
    )
}
