/*
 * Puts VehicleTypeViewModel into Hilt's view model map. BindsModule binds the instance as a
 * ViewModel under the lazy class key, and KeyModule records that same key in the key set with a
 * true value.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VehicleTypeViewModel_HiltModules {
  private VehicleTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleTypeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VehicleTypeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true ;
    }
  }
}
