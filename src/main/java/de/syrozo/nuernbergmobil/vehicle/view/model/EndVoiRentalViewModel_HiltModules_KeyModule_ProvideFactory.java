/*
 * Exposes the constant true key-set entry for EndVoiRentalViewModel as a Factory<Boolean>. get()
 * and provide() both delegate to KeyModule.provide(). create() always returns the single instance,
 * which the holder class builds on first access.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;

public final class EndVoiRentalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EndVoiRentalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EndVoiRentalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EndVoiRentalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndVoiRentalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
