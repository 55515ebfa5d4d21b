/*
 * Lets a component inject dependencies into a PayPalActivity through one method.
 */
package de.syrozo.nuernbergmobil.core.braintree;

public interface PayPalActivity_GeneratedInjector {
  void injectPayPalActivity(PayPalActivity payPalActivity);
}
