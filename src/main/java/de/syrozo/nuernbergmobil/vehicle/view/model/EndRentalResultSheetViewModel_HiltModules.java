/*
 * Registers EndRentalResultSheetViewModel with Hilt's view model maps. KeyModule adds the class to
 * the key set, and BindsModule maps the same lazy class key to the instance, bound as a ViewModel.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EndRentalResultSheetViewModel_HiltModules {
  private EndRentalResultSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EndRentalResultSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the presence of the key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EndRentalResultSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EndRentalResultSheetViewModel vm);
  }
}
