/*
 * Single-method interface that receives a VoiVehicleInfoSheetFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiVehicleInfoSheetFragment_GeneratedInjector {
  void injectVoiVehicleInfoSheetFragment(VoiVehicleInfoSheetFragment voiVehicleInfoSheetFragment);
}
