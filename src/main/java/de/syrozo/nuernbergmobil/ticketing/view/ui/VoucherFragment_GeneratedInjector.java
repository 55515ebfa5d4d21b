/*
 * Declares one method for injecting dependencies into a given VoucherFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface VoucherFragment_GeneratedInjector {
  void injectVoucherFragment(VoucherFragment voucherFragment);
}
