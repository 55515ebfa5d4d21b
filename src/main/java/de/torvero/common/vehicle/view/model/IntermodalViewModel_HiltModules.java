/*
 * Registers IntermodalViewModel in Hilt's view model maps through two Dagger modules. KeyModule
 * adds an entry under the view model's class key to the key set, and BindsModule maps the same
 * class key to the view model itself, so both maps agree on which key identifies it.
 */
package de.torvero.common.vehicle.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IntermodalViewModel_HiltModules {
  private IntermodalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; the class key on this entry is what puts the view model into
     * the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntermodalViewModel.class)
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
     * Binds lets Dagger supply the injected IntermodalViewModel wherever a ViewModel is expected,
     * so the method needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IntermodalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntermodalViewModel vm);
  }
}
