/*
 * Registers NextBikeListViewModel with Hilt's ViewModel lookup through two map contributions, each
 * lazily keyed by the class name. BindsModule adds the view model as a ViewModel entry in the map
 * that Hilt's view model factory reads. KeyModule adds the same key with the value true to the key
 * set.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NextBikeListViewModel_HiltModules {
  private NextBikeListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextBikeListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextBikeListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextBikeListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
