/*
 * Serves KeyModule's constant true as a Boolean through a single shared factory. The
 * InstanceHolder idiom creates that factory the first time create() runs.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
