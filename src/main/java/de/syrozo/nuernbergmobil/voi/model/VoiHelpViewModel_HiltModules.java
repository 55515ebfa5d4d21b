/*
 * Registers VoiHelpViewModel with Hilt's view-model lookup. BindsModule adds the instance to a
 * ViewModel map under a lazy class key, and KeyModule adds true under the same key to a key set.
 */
package de.syrozo.nuernbergmobil.voi.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VoiHelpViewModel_HiltModules {
  private VoiHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoiHelpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiHelpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence in the key set; the class key carries the information.
      return true;
    }
  }
}
