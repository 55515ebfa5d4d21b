/*
 * Registers RouteSettingViewModel with Hilt's view model support through two map contributions
 * under one lazy class key. BindsModule contributes the instance binding to the view model map.
 * KeyModule contributes the key to the key set that Hilt checks before it creates a view model.
 */
package de.torvero.route.ui.setting.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RouteSettingViewModel_HiltModules {
  private RouteSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the map as a ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RouteSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. The entry exists only so that the key appears in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RouteSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
