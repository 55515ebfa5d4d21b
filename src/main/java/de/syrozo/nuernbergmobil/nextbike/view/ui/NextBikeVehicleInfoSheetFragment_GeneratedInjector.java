/*
 * Declares one method that injects dependencies into a given NextBikeVehicleInfoSheetFragment
 * instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeVehicleInfoSheetFragment_GeneratedInjector {
  void injectNextBikeVehicleInfoSheetFragment(
      NextBikeVehicleInfoSheetFragment nextBikeVehicleInfoSheetFragment);
}
