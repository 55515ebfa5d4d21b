/*
 * For each emission of the login flow, decides whether a payment validation is requested and still
 * unmet. It emits success(true) only when a Payment entry is present and the registered provider
 * list is empty.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class IsMissingPaymentValidationImp @Inject constructor(
    private val loggedIn: IsLoggedIn,
    private val paymentProviderRepository: PaymentProviderRepository
) : IsMissingPaymentValidation {

    override suspend fun invoke(userValidationTypes: List<UserValidation>): Flow<Result<Boolean>> =
        loggedIn()
            // every login state is passed on
            .filter { true }
            .map { userValidationTypes.find { it is UserValidation.Payment } != null }
            .flatMapLatest { hasPayment ->
                if (!hasPayment) {
                    // With no Payment entry requested, payment is reported as not missing.
                    flow { emit(Result.success(false)) }
                } else {
                    // flatMapLatest cancels this provider collection whenever the login flow emits
                    // again. A thrown error becomes a failure Result, which the following map
                    // passes through unchanged.
                    paymentProviderRepository.registeredPaymentProviders()
                        .catch { emit(Result.failure(it)) }
                        // missing when no payment provider is registered
                        .map { paymentProviders -> paymentProviders.map { it.isEmpty() } }
                }
            }

}
