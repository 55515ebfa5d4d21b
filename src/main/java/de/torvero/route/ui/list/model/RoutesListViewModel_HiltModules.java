/*
 * Registers RoutesListViewModel in Hilt's view model map through two Dagger modules keyed lazily
 * by class name. KeyModule adds true to the key set, and BindsModule maps the same key to the
 * ViewModel binding.
 */
package de.torvero.route.ui.list.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RoutesListViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private RoutesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoutesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoutesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoutesListViewModel vm);
  }
}
