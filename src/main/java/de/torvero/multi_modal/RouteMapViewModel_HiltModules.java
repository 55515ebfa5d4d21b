/*
 * Registers RouteMapViewModel in Hilt's view-model maps under its class key. BindsModule maps the
 * instance, and KeyModule adds a presence entry to the key set.
 */
package de.torvero.multi_modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RouteMapViewModel_HiltModules {
  private RouteMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds RouteMapViewModel as a ViewModel in the HiltViewModelMap map under a lazy class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RouteMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only records that this key is in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RouteMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
