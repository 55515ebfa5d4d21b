/*
 * Registers IbanViewModel with Hilt's view model lookup through two Dagger modules, both keyed by
 * IbanViewModel's class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IbanViewModel_HiltModules {
  private IbanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected IbanViewModel into Hilt's ViewModel map under its class key, returned
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IbanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IbanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to Hilt's key set, which marks IbanViewModel as Hilt-injected; the value
     * is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IbanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
