/*
 * Declares the single method that injects members into a RentalDetailFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface RentalDetailFragment_GeneratedInjector {
  void injectRentalDetailFragment(RentalDetailFragment rentalDetailFragment);
}
