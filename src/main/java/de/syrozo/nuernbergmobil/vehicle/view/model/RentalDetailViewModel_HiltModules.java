/*
 * Registers RentalDetailViewModel with Hilt's ViewModel lookup through two Dagger modules keyed by
 * the same class. BindsModule puts the view model into the map marked HiltViewModelMap, and
 * KeyModule adds the same key to the map marked HiltViewModelMap.KeySet, so both keys must name
 * the same class.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailViewModel_HiltModules {
  private RentalDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RentalDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RentalDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
