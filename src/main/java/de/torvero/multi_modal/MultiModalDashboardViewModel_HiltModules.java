/*
 * Registers MultiModalDashboardViewModel with Hilt's ViewModel multibindings. BindsModule binds
 * the instance into the map under its class key as a ViewModel. KeyModule adds that same class key
 * to the key set with the value true. Both entries must use the same key class so that the two
 * maps line up.
 */
package de.torvero.multi_modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MultiModalDashboardViewModel_HiltModules {
  private MultiModalDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiModalDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiModalDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiModalDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
