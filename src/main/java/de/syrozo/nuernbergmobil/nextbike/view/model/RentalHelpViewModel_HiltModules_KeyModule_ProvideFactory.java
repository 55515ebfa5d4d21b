/*
 * Supplies the boxed value of KeyModule.provide(), which is true, for RentalHelpViewModel's
 * key-set entry. create() returns a single stateless instance, created when InstanceHolder is
 * first loaded.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class RentalHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RentalHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RentalHelpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RentalHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
