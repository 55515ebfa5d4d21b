/*
 * Wraps KeyModule's constant key-set entry as a Factory of Boolean. create() always returns the
 * same shared instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class CurrentBikeRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrentBikeRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrentBikeRentalSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the single instance when create() first touches this class. The JVM's
   * class-initialization locking ensures it is created only once.
   */
  private static final class InstanceHolder {
    static final CurrentBikeRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentBikeRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
