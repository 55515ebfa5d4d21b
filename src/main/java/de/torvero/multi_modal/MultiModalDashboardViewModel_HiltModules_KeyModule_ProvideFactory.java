/*
 * Exposes KeyModule.provide(), which always yields true, as a Factory<Boolean>. create() returns
 * one shared instance held in the nested InstanceHolder, so the JVM constructs it on first use and
 * every caller gets the same object.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;

public final class MultiModalDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiModalDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiModalDashboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiModalDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiModalDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
