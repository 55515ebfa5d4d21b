/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean. create hands out one shared instance,
 * and get delegates to KeyModule.provide.
 */
package de.torvero.route.ui.setting.model;

import dagger.internal.Factory;

public final class RouteSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class builds the single instance on first access, and the JVM's class
   * initialisation guarantees that this happens only once.
   */
  public static RouteSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RouteSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
