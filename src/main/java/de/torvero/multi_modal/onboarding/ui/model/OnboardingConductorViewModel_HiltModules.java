/*
 * Registers OnboardingConductorViewModel with Hilt's view model maps through two nested modules.
 * KeyModule puts a true entry under the class key into the key set, and BindsModule binds the
 * class itself as a ViewModel in the map under the same key.
 */
package de.torvero.multi_modal.onboarding.ui.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OnboardingConductorViewModel_HiltModules {
  private OnboardingConductorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingConductorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {return true;}
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingConductorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingConductorViewModel vm);
  }
}
