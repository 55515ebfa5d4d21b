/*
 * Registers PayPalResponseViewModel with Hilt's view-model lookup through two Dagger modules that
 * share the same class key. KeyModule adds true to the key set to mark the class as available,
 * while BindsModule maps that key to the view model as a ViewModel.
 */
package de.syrozo.nuernbergmobil.core.braintree;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PayPalResponseViewModel_HiltModules {
  private PayPalResponseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayPalResponseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayPalResponseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayPalResponseViewModel vm);
  }
}
