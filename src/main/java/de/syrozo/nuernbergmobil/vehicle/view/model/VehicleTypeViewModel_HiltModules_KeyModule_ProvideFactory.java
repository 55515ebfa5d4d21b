/*
 * Wraps KeyModule.provide of VehicleTypeViewModel_HiltModules in a Factory of Boolean: get() boxes
 * its true result, and create() hands out one instance held lazily in InstanceHolder.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;

public final class VehicleTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleTypeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
