/*
 * Supplies KeyModule's key-set entry as a Factory of Boolean. Callers obtain the single shared
 * instance through create, and get delegates to KeyModule.provide.
 */
package de.torvero.route.ui.map.model;

import dagger.internal.Factory;

public final class RouteDetailsMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. The holder class creates it when it is first accessed, and the
   * JVM's class initialisation makes that creation happen only once.
   */
  public static RouteDetailsMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteDetailsMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RouteDetailsMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteDetailsMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
