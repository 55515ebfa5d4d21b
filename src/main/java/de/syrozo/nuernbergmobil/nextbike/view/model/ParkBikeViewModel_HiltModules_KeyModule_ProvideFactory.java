/*
 * Supplies the boxed value of KeyModule.provide(), which is true, for ParkBikeViewModel's key-set
 * entry. create() returns one stateless shared instance, created when InstanceHolder is first
 * loaded.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class ParkBikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkBikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkBikeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ParkBikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkBikeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
