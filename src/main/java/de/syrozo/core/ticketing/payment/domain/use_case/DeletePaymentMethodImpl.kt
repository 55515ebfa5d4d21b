/*
 * Implements deletion by handing the id to the injected repository and returning its result flow
 * as is, with no mapping or error handling added.
 */
package de.syrozo.core.ticketing.payment.domain.use_case

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

public class DeletePaymentMethodImpl @Inject constructor(private val repository: PaymentProviderRepository) : DeletePaymentMethod {
  public override operator fun invoke(paymentMethodId: String): Flow<Result<Unit>> = repository.deletePaymentProvider(paymentMethodId)
}
