/*
 * Serves KeyModule's true value to Dagger as a Factory of Boolean. create hands out one shared
 * instance that the InstanceHolder class builds on first use, a class initialization the JVM runs
 * only once; get autoboxes the result of provide.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentalDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentalDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RentalDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
