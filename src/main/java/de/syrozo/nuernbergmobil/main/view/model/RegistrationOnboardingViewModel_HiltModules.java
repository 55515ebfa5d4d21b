/*
 * Registers RegistrationOnboardingViewModel with Hilt's view model map under a lazy class key.
 * KeyModule marks the key as a known view model by mapping it to true. BindsModule binds the
 * concrete view model as a ViewModel under the same key.
 */
package de.syrozo.nuernbergmobil.main.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RegistrationOnboardingViewModel_HiltModules {
  private RegistrationOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationOnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationOnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationOnboardingViewModel viewModel);
  }
}
