/*
 * Registers RouteFavoriteListViewModel with Hilt's view-model lookup. BindsModule puts the
 * instance into the map qualified by HiltViewModelMap under a lazy class key, and KeyModule adds
 * the same class key, with the value true, to the HiltViewModelMap.KeySet map.
 */
package de.torvero.route.ui.favorite.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RouteFavoriteListViewModel_HiltModules {
  private RouteFavoriteListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteFavoriteListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteFavoriteListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteFavoriteListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
