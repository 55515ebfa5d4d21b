/*
 * Registers PdkDetailsViewModel with Hilt under a lazy class key. KeyModule contributes true for
 * that key to the key set, and BindsModule binds the injected PdkDetailsViewModel as a ViewModel
 * under the same key.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PdkDetailsViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its modules from being instantiated.
   */
  private PdkDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PdkDetailsViewModel.class)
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
     * This key must equal the one in KeyModule, or the key set and the binding map would diverge.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PdkDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PdkDetailsViewModel vm);
  }
}
