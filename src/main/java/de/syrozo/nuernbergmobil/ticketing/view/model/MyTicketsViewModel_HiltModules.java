/*
 * Declares two Dagger modules that register MyTicketsViewModel with Hilt under one lazy class key:
 * BindsModule puts the instance into the view-model map, and KeyModule adds the same key to the
 * key-set map.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MyTicketsViewModel_HiltModules {
  private MyTicketsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyTicketsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyTicketsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only records that the key is present in the key set; no caller branches on
     * its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyTicketsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
