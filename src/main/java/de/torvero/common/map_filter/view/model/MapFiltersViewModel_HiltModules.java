/*
 * Registers MapFiltersViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * the view model map, and KeyModule adds the same class key to the key set, so both must carry the
 * same LazyClassKey to match up.
 */
package de.torvero.common.map_filter.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MapFiltersViewModel_HiltModules {
  private MapFiltersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapFiltersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapFiltersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapFiltersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; the key set cares about the key, not the value.
      return true;
    }
  }
}
