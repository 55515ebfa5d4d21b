/*
 * Lets a component inject dependencies into a PaymentMethodsFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface PaymentMethodsFragment_GeneratedInjector {
  void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment);
}
