/*
 * Enrolls the forgot password view model in Hilt's view model maps through two modules. KeyModule
 * adds its class to the key set, and BindsModule maps that same lazy class key to the view model,
 * typed as ViewModel.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true, so only the presence of this class key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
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
     * Without a body, this declaration binds the concrete view model as the ViewModel value for
     * its key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForgotPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }
}
