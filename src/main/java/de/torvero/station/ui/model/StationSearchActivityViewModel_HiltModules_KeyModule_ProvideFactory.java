/*
 * Provides the Boolean key-set entry for the view model. Both get and the static provide delegate
 * to KeyModule.provide, which returns true.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationSearchActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands back the single instance that InstanceHolder creates on first access. The factory has no
  // fields, so every caller can share it.
  public static StationSearchActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
     return StationSearchActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StationSearchActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationSearchActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
