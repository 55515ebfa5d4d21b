/*
 * Registers LineInfoViewModel in Hilt's view model maps under a lazy class key. KeyModule adds the
 * key to the key set with the value true, and BindsModule maps the same key to the injected
 * LineInfoViewModel, typed as ViewModel.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LineInfoViewModel_HiltModules {
  /**
   * The private constructors here and in both modules block instantiation; these classes only
   * carry binding annotations.
   */
  private LineInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LineInfoViewModel.class)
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
     * The key here must match the key in KeyModule so the key set and the binding map refer to the
     * same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LineInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LineInfoViewModel vm);
  }
}
