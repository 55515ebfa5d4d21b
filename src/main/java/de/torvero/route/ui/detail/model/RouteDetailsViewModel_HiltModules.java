/*
 * Registers RouteDetailsViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a class-keyed ViewModel map, and KeyModule adds the same key to the key set.
 */
package de.torvero.route.ui.detail.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RouteDetailsViewModel_HiltModules {
  private RouteDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; its presence in the map marks the class as an injectable
      // view model.
      return true;
    }
  }
}
