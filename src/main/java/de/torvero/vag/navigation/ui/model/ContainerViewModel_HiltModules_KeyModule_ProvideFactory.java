/*
 * Supplies the Boolean for the ContainerViewModel key module by delegating to KeyModule.provide(),
 * which always returns true; the factory is stateless, so create() hands out one lazily created
 * shared instance.
 */
package de.torvero.vag.navigation.ui.model;

import dagger.internal.Factory;

public final class ContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContainerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
