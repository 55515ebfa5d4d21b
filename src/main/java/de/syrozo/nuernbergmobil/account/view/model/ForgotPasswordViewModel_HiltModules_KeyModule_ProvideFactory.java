/*
 * Serves the forgot password view model's key-set flag as a Factory<Boolean>. get boxes provide's
 * result, provide forwards to KeyModule.provide, which returns true, and create hands back a
 * single shared instance.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;

public final class ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgotPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first runs, and the JVM's class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
