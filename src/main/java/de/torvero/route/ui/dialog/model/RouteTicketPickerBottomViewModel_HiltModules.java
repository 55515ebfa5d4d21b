/*
 * Registers RouteTicketPickerBottomViewModel for Hilt view model lookup. BindsModule maps the
 * class key to the instance as a ViewModel, and KeyModule adds the same key to the key set, which
 * marks the class as injectable.
 */
package de.torvero.route.ui.dialog.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RouteTicketPickerBottomViewModel_HiltModules {
  private RouteTicketPickerBottomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteTicketPickerBottomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        RouteTicketPickerBottomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteTicketPickerBottomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is never false.
      return true;
    }
  }
}
