/*
 * Registers AddPaymentViewModel with Hilt's view model lookup through two Dagger modules keyed by
 * its class.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AddPaymentViewModel_HiltModules {
  private AddPaymentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the view model into a map as a ViewModel, under its class as the key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Contributes the same class key to the key set. The value is always true, so only the key
     * carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
