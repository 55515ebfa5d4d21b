/*
 * Provides the payment methods view model's key-set flag as a Factory<Boolean>. get boxes the
 * result of provide, provide defers to KeyModule.provide, which returns true, and create always
 * returns the one shared instance.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentMethodsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first access through create, and the JVM's class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
