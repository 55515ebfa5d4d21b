/*
 * Declares one method for injecting dependencies into a given PurchaseFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface PurchaseFragment_GeneratedInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
