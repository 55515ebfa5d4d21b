/*
 * Declares the single method that injects members into a VehicleManualInputFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface VehicleManualInputFragment_GeneratedInjector {
  void injectVehicleManualInputFragment(VehicleManualInputFragment vehicleManualInputFragment);
}
