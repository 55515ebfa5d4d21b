/*
 * Registers RentalHelpViewModel in Hilt's view model maps under a lazy class key. BindsModule adds
 * the instance to the ViewModel map, and KeyModule adds a true entry under the same key to the key
 * set, so both entries must use the same class.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RentalHelpViewModel_HiltModules {
  private RentalHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RentalHelpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RentalHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RentalHelpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
