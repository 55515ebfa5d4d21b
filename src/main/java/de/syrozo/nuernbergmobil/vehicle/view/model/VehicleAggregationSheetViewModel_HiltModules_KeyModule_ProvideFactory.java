/*
 * Exposes KeyModule.provide of VehicleAggregationSheetViewModel_HiltModules as a Factory of
 * Boolean, and because that method returns true, get() always yields Boolean.TRUE through
 * autoboxing.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;

public final class VehicleAggregationSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleAggregationSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleAggregationSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creation of the shared instance waits until create() first reads it, and class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final VehicleAggregationSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleAggregationSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
