/*
 * Registers the email verification view model with Hilt's view model maps through two modules.
 * KeyModule puts the class into the key set, and BindsModule binds the instance as a ViewModel
 * under the same lazy class key.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EmailVerificationViewModel_HiltModules {
  private EmailVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is always true, so the class key is what carries the meaning in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmailVerificationViewModel.class)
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
     * Abstract with no body: the declaration alone makes the concrete view model the map value for
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmailVerificationViewModel vm);
  }
}
