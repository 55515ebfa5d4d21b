/*
 * Registers IntermodalOnboardingConductorViewModel with Hilt's ViewModel maps through two nested
 * Dagger modules that use the same lazy class key. BindsModule puts the ViewModel into the
 * HiltViewModelMap map, and KeyModule adds a constant true entry under that key to the
 * HiltViewModelMap.KeySet map.
 */
package de.torvero.route.onboarding.ui.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IntermodalOnboardingConductorViewModel_HiltModules {
  private IntermodalOnboardingConductorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel into the map as a plain ViewModel under its class key, without a
     * provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IntermodalOnboardingConductorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntermodalOnboardingConductorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntermodalOnboardingConductorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
