/*
 * Serves the personal data view model's key-set flag as a Factory<Boolean>. get boxes provide's
 * result, provide forwards to KeyModule.provide, which returns true, and create returns one shared
 * instance.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;

public final class PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first runs, and class initialization keeps
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
