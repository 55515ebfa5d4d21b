/*
 * Registers TutorialSettingVM with Hilt's view model maps through two Dagger modules that share
 * the same lazy class key. KeyModule adds the class to the key set, and BindsModule maps that key
 * to the TutorialSettingVM instance typed as ViewModel.
 */
package de.syrozo.nuernbergmobil.account.domain;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TutorialSettingVM_HiltModules {
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutorialSettingVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is the constant true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TutorialSettingVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TutorialSettingVM vm);
  }

  private TutorialSettingVM_HiltModules() {
  }
}
