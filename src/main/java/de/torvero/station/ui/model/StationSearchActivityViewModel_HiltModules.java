/*
 * Registers StationSearchActivityViewModel with Hilt's view-model map. BindsModule puts the
 * injected instance into a map under a lazy key made from its class. KeyModule puts the same class
 * key, mapped to true, into a separate key set.
 */
package de.torvero.station.ui.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StationSearchActivityViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated.
   */
  private StationSearchActivityViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The method is abstract, so Dagger supplies the injected view model as the map value with no
     * body needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StationSearchActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds( StationSearchActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(StationSearchActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
