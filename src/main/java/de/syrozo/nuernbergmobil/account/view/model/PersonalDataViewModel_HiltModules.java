/*
 * Enrolls the personal data view model in Hilt's view model maps through two modules. KeyModule
 * puts its class into the key set, and BindsModule maps the same lazy class key to the view model,
 * typed as ViewModel.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PersonalDataViewModel_HiltModules {
  private PersonalDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the key set depends only on the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PersonalDataViewModel.class)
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
     * The abstract declaration alone binds the concrete view model as this key's ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalDataViewModel vm);
  }
}
