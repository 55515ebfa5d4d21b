/*
 * Exposes KeyModule.provide(), which returns true, as a Factory<Boolean> with a single shared
 * instance.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;

public final class IbanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IbanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IbanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class loaded on the first create() call; JVM class initialization guarantees one
   * INSTANCE across threads.
   */
  private static final class InstanceHolder {
    static final IbanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IbanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
