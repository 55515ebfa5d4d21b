/*
 * Registers NextBikeRentedSuccessfullyViewModel for Hilt's view-model lookup. BindsModule maps the
 * class key to the view model as a ViewModel in HiltViewModelMap, while KeyModule adds the
 * constant true under the same key to the key-set map. Both holders have private constructors, so
 * neither can be instantiated from outside.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NextBikeRentedSuccessfullyViewModel_HiltModules {
  private NextBikeRentedSuccessfullyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextBikeRentedSuccessfullyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextBikeRentedSuccessfullyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextBikeRentedSuccessfullyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
