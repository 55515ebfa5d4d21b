/*
 * Makes NextBikeReopenViewModel reachable through Hilt's view-model lookup with two modules
 * sharing one class key. BindsModule maps that key to the view model as a ViewModel in
 * HiltViewModelMap, and KeyModule maps it to true in the key-set map. Private constructors keep
 * both holders from being instantiated outside.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NextBikeReopenViewModel_HiltModules {
  private NextBikeReopenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextBikeReopenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextBikeReopenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextBikeReopenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
