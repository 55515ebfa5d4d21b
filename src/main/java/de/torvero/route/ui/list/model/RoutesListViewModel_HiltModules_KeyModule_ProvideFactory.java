/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create hands out one shared instance, and get
 * boxes the constant true.
 */
package de.torvero.route.ui.list.model;

import dagger.internal.Factory;

public final class RoutesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoutesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoutesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the shared instance only when create first loads this class.
   */
  private static final class InstanceHolder {
    static final RoutesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
