/*
 * Registers GermanyTicketInfoViewModel with Hilt's ViewModel maps under a lazy class key, through
 * two Dagger modules.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GermanyTicketInfoViewModel_HiltModules {
  private GermanyTicketInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the map of ViewModel bindings keyed by class name, so Hilt can
     * look it up when that class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GermanyTicketInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GermanyTicketInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the same key to the key-set map, which marks the class as an
     * injectable view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GermanyTicketInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
