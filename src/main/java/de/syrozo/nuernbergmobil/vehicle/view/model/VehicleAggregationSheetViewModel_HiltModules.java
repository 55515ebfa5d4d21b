/*
 * Registers VehicleAggregationSheetViewModel with Hilt's view model lookup through two map
 * contributions that share one lazy class key. BindsModule maps the key to the instance as a
 * ViewModel, and KeyModule adds an entry to the key set.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VehicleAggregationSheetViewModel_HiltModules {
  private VehicleAggregationSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleAggregationSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleAggregationSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleAggregationSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a constant true.
      return true ;
    }
  }
}
