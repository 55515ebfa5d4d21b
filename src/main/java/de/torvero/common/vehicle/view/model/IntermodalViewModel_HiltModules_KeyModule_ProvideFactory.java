/*
 * Wraps KeyModule.provide as a Dagger factory: create returns one shared instance, and each get
 * boxes the true flag that marks IntermodalViewModel in the key set.
 */
package de.torvero.common.vehicle.view.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntermodalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntermodalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntermodalViewModel_HiltModules.KeyModule.provide();
  }

  // The shared factory is built only when create first reads INSTANCE.
  private static final class InstanceHolder {
    static final IntermodalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntermodalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
