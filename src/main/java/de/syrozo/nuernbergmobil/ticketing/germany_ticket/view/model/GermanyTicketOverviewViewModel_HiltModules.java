/*
 * Registers GermanyTicketOverviewViewModel with Hilt's ViewModel maps under a lazy class key,
 * through two Dagger modules.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GermanyTicketOverviewViewModel_HiltModules {
  private GermanyTicketOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel binding map keyed by its class name, which lets Hilt
     * find it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GermanyTicketOverviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GermanyTicketOverviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same key to the key-set map, marking the class as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GermanyTicketOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
