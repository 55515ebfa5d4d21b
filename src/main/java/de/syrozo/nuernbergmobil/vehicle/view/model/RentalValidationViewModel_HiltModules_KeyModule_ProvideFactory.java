/*
 * Exposes the key-set entry for RentalValidationViewModel as a shared Factory of Boolean, with
 * get() and the static provide() both handing back the result of the KeyModule's provide method.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;

public final class RentalValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentalValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which InstanceHolder creates the first time this method
    // reads it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentalValidationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RentalValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
