/*
 * Exposes KeyModule's key set flag as a Factory: get() boxes provide(), and create() returns one
 * shared instance.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;

public final class LegalGuardianViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalGuardianViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegalGuardianViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so the JVM creates this instance lazily and
     * at most once.
     */
    static final LegalGuardianViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalGuardianViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
