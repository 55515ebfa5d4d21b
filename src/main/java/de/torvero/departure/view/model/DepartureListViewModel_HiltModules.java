/*
 * Registers DepartureListViewModel with Hilt's ViewModel lookup through two modules keyed by the
 * same lazy class key. KeyModule adds the class to the key set. BindsModule maps that key to the
 * injected ViewModel instance.
 */
package de.torvero.departure.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DepartureListViewModel_HiltModules {
  /**
   * Private so the outer class only groups the two nested modules.
   */
  private DepartureListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers {@link DepartureListViewModel} as a map key; the value itself is unused.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DepartureListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Shares its class key with KeyModule.provide, keeping the key set and the ViewModel map
     * consistent for this class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DepartureListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DepartureListViewModel vm);
  }
}
