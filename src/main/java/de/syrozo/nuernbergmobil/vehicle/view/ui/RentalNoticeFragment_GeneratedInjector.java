/*
 * Declares the single method that injects members into a RentalNoticeFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface RentalNoticeFragment_GeneratedInjector {
  void injectRentalNoticeFragment(RentalNoticeFragment rentalNoticeFragment);
}
