/*
 * Wraps KeyModule.provide as a Dagger Factory that returns a boxed true. create hands out one
 * shared instance held in a lazily initialized holder.
 */
package de.torvero.departure.view.model;

import dagger.internal.Factory;

public final class DepartureDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepartureDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepartureDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create call, and JVM class initialization ensures it is built
   * only once.
   */
  private static final class InstanceHolder {
    static final DepartureDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepartureDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
