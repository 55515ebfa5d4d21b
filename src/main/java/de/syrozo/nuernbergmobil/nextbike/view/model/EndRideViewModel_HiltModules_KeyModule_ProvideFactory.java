/*
 * Supplies the key-set entry for EndRideViewModel as a Factory: get() boxes the constant true from
 * KeyModule.provide, and create() always returns one shared instance held by InstanceHolder.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class EndRideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EndRideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EndRideViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EndRideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndRideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
