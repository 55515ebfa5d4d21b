/*
 * Supplies the key-set entry for AddPaymentViewModel through one shared factory instance.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;

public final class AddPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialised on first access, so every call returns the same lazily created
   * instance.
   */
  public static AddPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true.
   */
  public static boolean provide() {
    return AddPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
