/*
 * Declares the single method that injects members into an EndRentalResultSheetFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface EndRentalResultSheetFragment_GeneratedInjector {
  void injectEndRentalResultSheetFragment(EndRentalResultSheetFragment endRentalResultSheetFragment);
}
