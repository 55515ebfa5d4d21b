/*
 * Turns KeyModule.provide() for the nearby view model into a Dagger Factory of Boolean, with
 * create() returning the single instance from the lazily loaded holder.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;

public final class StationNearbyListViewModel_HiltModules_KeyModule_ProvideFactory implements
    Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed into a Boolean to match the Factory type.
    return provide();
  }

  public static StationNearbyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationNearbyListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StationNearbyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationNearbyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
