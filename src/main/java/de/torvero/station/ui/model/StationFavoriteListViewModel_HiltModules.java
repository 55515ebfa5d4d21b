/*
 * Registers StationFavoriteListViewModel with Hilt's view-model lookup through two Dagger modules
 * that use the same lazy class key. BindsModule puts the view model into the HiltViewModelMap as a
 * ViewModel, and KeyModule adds an entry under the same key to the key-set map.
 */
package de.torvero.station.ui.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StationFavoriteListViewModel_HiltModules {
  private StationFavoriteListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationFavoriteListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StationFavoriteListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is a constant true; the entry's key is what registers the class in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StationFavoriteListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
