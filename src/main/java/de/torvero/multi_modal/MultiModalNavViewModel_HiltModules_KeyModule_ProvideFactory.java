/*
 * Exposes KeyModule's constant true as a Dagger Factory. create always returns one shared
 * instance, and get() delegates through provide().
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;

public final class MultiModalNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiModalNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiModalNavViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, and it does so once, so the
   * shared factory is built on first use.
   */
  private static final class InstanceHolder {
    static final MultiModalNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiModalNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
