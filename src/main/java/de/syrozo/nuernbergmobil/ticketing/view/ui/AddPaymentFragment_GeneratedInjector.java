/*
 * Declares one method for injecting dependencies into a given AddPaymentFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface AddPaymentFragment_GeneratedInjector {
  void injectAddPaymentFragment(AddPaymentFragment addPaymentFragment);
}
