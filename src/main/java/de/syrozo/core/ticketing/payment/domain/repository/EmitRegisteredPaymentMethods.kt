/*
 * Emits one list of payment methods for the given login state, fetching it from the repository's
 * api only for registered users.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.repository.LoginState
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<PaymentProvider>>.emitRegisteredPaymentMethods(
    loggedIn: LoginState,
    repository: PaymentProviderRepositoryImpl,
) {
    val paymentMethods = when (loggedIn) {
        LoginState.REGISTERED -> {
            repository.api.paymentMethodsRegistered().paymentMethods
        }

        else -> {
            // Other login states emit an empty list without calling the api.
            emptyList()
        }
    }
    emit(paymentMethods)
}
