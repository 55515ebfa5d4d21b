/*
 * Provides the key-set entry for PayPalViewModel. get boxes KeyModule.provide's result, which is
 * always true, and create returns one shared instance from a lazily initialised holder class.
 */
package de.syrozo.nuernbergmobil.core.braintree;

import dagger.internal.Factory;

public final class PayPalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayPalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayPalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayPalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
