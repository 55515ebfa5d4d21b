/*
 * Registers RegistrationProfileViewModel in Hilt's view model maps through two Dagger modules
 * under the same lazy class key. BindsModule maps that key to the way the view model is built, and
 * KeyModule adds the key to the key set.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RegistrationProfileViewModel_HiltModules {
  private RegistrationProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract, so Dagger supplies the body: the injected view model is exposed as ViewModel in
     * the map marked HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key counts in the key set map, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegistrationProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
