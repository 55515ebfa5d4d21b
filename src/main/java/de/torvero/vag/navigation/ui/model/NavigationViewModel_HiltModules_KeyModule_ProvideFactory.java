/*
 * A Dagger factory that supplies the Boolean binding from NavigationViewModel's KeyModule through
 * a single shared instance.
 */
package de.torvero.vag.navigation.ui.model;

import dagger.internal.Factory;

public final class NavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class defers creating the instance until this first call.
   */
  public static NavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns KeyModule's value unchanged; get() wraps it as a Boolean.
   */
  public static boolean provide() {
    return NavigationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
