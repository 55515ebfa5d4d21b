/*
 * A Dagger factory that yields the Boolean key binding from MainViewModel's KeyModule.
 */
package de.torvero.vag.main;

import dagger.internal.Factory;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the JVM creates when InstanceHolder is first loaded.
   */
  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide; get boxes this result.
   */
  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
