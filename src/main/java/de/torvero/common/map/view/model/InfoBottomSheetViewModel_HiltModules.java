/*
 * Registers InfoBottomSheetViewModel with Hilt's view-model lookup in two parts. BindsModule adds
 * the view model, under its class key, to the map annotated with HiltViewModelMap. KeyModule adds
 * a matching entry for the same class to the key set. The holder class and both modules have
 * private constructors, so they are never instantiated.
 */
package de.torvero.common.map.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class InfoBottomSheetViewModel_HiltModules {
  private InfoBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InfoBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InfoBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InfoBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
