/*
 * Registers EndRideViewModel with Hilt's view-model lookup through two Dagger modules: BindsModule
 * puts the view model into the HiltViewModelMap keyed by its class, and KeyModule contributes a
 * true entry under the same key to the key-set map.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EndRideViewModel_HiltModules {
  private EndRideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EndRideViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EndRideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EndRideViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
