/*
 * Exposes KeyModule's constant true as a Dagger factory; both get and the static provide delegate
 * to KeyModule.provide.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel;

import dagger.internal.Factory;

public final class NextBikeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NextBikeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NextBikeListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is created when create is first used. Class initialization runs only
   * once, so every create call returns the same factory.
   */
  private static final class InstanceHolder {
    static final NextBikeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextBikeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
