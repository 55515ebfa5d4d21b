/*
 * Exposes the constant true from AgreementViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory for the key-set entry. create() hands out one shared, stateless instance that lives in a
 * nested holder class.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;

public final class AgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgreementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder class on first use, so INSTANCE is built on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final AgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
