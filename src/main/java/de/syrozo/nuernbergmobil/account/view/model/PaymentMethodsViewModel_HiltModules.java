/*
 * Registers the payment methods view model in Hilt's view model maps through two modules.
 * KeyModule contributes its class to the key set, and BindsModule maps that same lazy class key to
 * the view model, typed as ViewModel.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PaymentMethodsViewModel_HiltModules {
  private PaymentMethodsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true in every case, so only the entry's class key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With no body, this declaration binds the concrete view model as the ViewModel value for its
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentMethodsViewModel vm);
  }
}
