/*
 * Supplies the key-set entry for PayPalResponseViewModel. get boxes the result of
 * KeyModule.provide, which always returns true, and create returns one shared instance held in a
 * lazily initialised holder class.
 */
package de.syrozo.nuernbergmobil.core.braintree;

import dagger.internal.Factory;

public final class PayPalResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayPalResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayPalResponseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PayPalResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayPalResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
