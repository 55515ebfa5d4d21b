/*
 * Declares one method that injects dependencies into a given RentalListFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface RentalListFragment_GeneratedInjector {
  void injectRentalListFragment(RentalListFragment rentalListFragment);
}
