/*
 * Deletes a payment method by id, reporting the outcome as a flow.
 */
package de.syrozo.core.ticketing.payment.domain.use_case

import kotlinx.coroutines.flow.Flow

public interface DeletePaymentMethod {
  public operator fun invoke(paymentMethodId: String): Flow<Result<Unit>>
}
