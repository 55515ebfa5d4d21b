/*
 * Wraps KeyModule's key-set marker as a factory whose get returns whatever KeyModule.provide
 * returns.
 */
package de.torvero.common.map_filter.view.model;

import dagger.internal.Factory;

public final class MapFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapFiltersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared factory until create first reads INSTANCE,
   * and class initialization runs that only once.
   */
  private static final class InstanceHolder {
    static final MapFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
