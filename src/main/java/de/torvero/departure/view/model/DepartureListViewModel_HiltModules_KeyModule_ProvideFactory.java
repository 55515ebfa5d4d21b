/*
 * Makes KeyModule.provide available as a Dagger Factory returning a boxed true. create always
 * returns the same lazily built instance.
 */
package de.torvero.departure.view.model;

import dagger.internal.Factory;

public final class DepartureListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepartureListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepartureListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create call, and the JVM's class initialization guarantees a
   * single instance.
   */
  private static final class InstanceHolder {
    static final DepartureListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepartureListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
