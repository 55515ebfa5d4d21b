/*
 * Supplies the constant true that KeyModule registers for RentalListViewModel. It does this
 * through one shared factory instance: get boxes the result of provide, and create always hands
 * back the holder's instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class RentalListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentalListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentalListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RentalListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
