/*
 * Adds MultiModalNavViewModel to Hilt's view-model maps under its class key. BindsModule registers
 * the instance binding, and KeyModule registers the matching key-set entry.
 */
package de.torvero.multi_modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MultiModalNavViewModel_HiltModules {
  private MultiModalNavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel in the map qualified by HiltViewModelMap, keyed
     * lazily by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MultiModalNavViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiModalNavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key is present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MultiModalNavViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
