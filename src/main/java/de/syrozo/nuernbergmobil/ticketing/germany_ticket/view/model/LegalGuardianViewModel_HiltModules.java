/*
 * Registers LegalGuardianViewModel in the Hilt view model map under its class key. BindsModule
 * maps that key to the view model binding, and KeyModule adds the same key to the key set with the
 * value true.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LegalGuardianViewModel_HiltModules {
  private LegalGuardianViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LegalGuardianViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LegalGuardianViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegalGuardianViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true marks the key as present and carries no other meaning.
      return true;
    }
  }
}
