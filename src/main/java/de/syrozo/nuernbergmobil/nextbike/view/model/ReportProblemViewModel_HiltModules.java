/*
 * Registers ReportProblemViewModel in the view model maps that Hilt reads. BindsModule maps the
 * class key to the view model binding, and KeyModule maps the same class key to true in a key set.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ReportProblemViewModel_HiltModules {
  private ReportProblemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body; the injected ReportProblemViewModel itself becomes the map value, typed
     * as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportProblemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
