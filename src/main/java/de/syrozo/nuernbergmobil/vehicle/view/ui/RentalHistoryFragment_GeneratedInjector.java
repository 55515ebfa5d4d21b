/*
 * Declares the single method that injects members into a RentalHistoryFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface RentalHistoryFragment_GeneratedInjector {
  void injectRentalHistoryFragment(RentalHistoryFragment rentalHistoryFragment);
}
