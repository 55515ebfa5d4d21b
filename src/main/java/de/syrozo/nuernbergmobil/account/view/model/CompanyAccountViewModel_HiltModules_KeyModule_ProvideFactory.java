/*
 * Supplies the company account view model's key-set flag as a Factory<Boolean>. get boxes the
 * result of provide, which returns whatever KeyModule.provide returns, and create always hands
 * back one shared instance.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;

public final class CompanyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and the JVM's class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final CompanyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
