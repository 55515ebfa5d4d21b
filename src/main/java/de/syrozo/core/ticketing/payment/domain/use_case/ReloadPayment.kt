/*
 * Triggers a payment reload with no return value or result.
 */
package de.syrozo.core.ticketing.payment.domain.use_case

public interface ReloadPayment {
  public operator fun invoke()
}
