package de.torvero.vag.navigation.ui.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NavigationViewModel_HiltModules {

  /**
   * The Dagger Module that provides and enables the Hilt @ViewModel injection.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts NavigationViewModel into the ViewModel map under a class key that is resolved by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NavigationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NavigationViewModel vm);
  }

  /**
   * The Dagger Module that provides the key into the map with @ViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Every entry in this map holds true, so the key alone marks NavigationViewModel as available.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NavigationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private NavigationViewModel_HiltModules() {}
}
