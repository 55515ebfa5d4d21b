/*
 * Registers NextBikeVehicleInfoSheetViewModel in Hilt's view model maps under a lazy class key
 * that is held as the class name. BindsModule adds the view model to the ViewModel map, and
 * KeyModule adds a true entry under the same key to the key set, so the two keys have to match.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NextBikeVehicleInfoSheetViewModel_HiltModules {
  private NextBikeVehicleInfoSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextBikeVehicleInfoSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextBikeVehicleInfoSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextBikeVehicleInfoSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
