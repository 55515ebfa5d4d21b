/*
 * Registers NextBikeTutorialViewModel with Hilt's view-model lookup. BindsModule contributes the
 * view model as a ViewModel into HiltViewModelMap under its class key, and KeyModule contributes
 * true under that key to the key-set map. Both module holders have private constructors, so they
 * cannot be instantiated from outside.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NextBikeTutorialViewModel_HiltModules {
  private NextBikeTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextBikeTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextBikeTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextBikeTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
