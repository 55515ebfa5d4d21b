/*
 * Declares the single method that injects members into a RentalHistoryDetailFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface RentalHistoryDetailFragment_GeneratedInjector {
  void injectRentalHistoryDetailFragment(RentalHistoryDetailFragment rentalHistoryDetailFragment);
}
