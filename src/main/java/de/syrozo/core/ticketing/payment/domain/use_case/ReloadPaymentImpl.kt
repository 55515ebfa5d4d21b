/*
 * Implements the reload by asking the injected repository to reload registered payment providers.
 * The call does not suspend and returns nothing to observe.
 */
package de.syrozo.core.ticketing.payment.domain.use_case

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository

import javax.inject.Inject

public class ReloadPaymentImpl @Inject constructor(private val repository: PaymentProviderRepository) : ReloadPayment {
  public override operator fun invoke() {
    repository.reloadRegisteredPaymentProviders()
  }
}
