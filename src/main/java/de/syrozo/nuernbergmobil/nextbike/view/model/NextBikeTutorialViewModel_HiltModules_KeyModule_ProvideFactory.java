/*
 * Exposes KeyModule's constant true as a Factory<Boolean>; get() boxes provide()'s result, and
 * create() returns the single shared instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class NextBikeTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NextBikeTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NextBikeTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built on first access from create(), and class initialization
   * guarantees this happens only once.
   */
  private static final class InstanceHolder {
    static final NextBikeTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextBikeTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
