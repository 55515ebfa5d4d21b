/*
 * Supplies the key-set marker for RouteHistoryViewModel by delegating to KeyModule.provide, which
 * returns true.
 */
package de.torvero.route.ui.favorite.model;

import dagger.internal.Factory;

public final class RouteHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the single shared instance until create() first runs; the
     * factory keeps no state.
     */
    static final RouteHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
