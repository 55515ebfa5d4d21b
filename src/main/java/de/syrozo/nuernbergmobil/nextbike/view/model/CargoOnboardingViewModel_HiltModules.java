/*
 * Registers CargoOnboardingViewModel with Hilt's view-model lookup through two modules. One binds
 * the view model as a ViewModel into a class-keyed map, and the other adds a true entry for the
 * same key to the key set.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CargoOnboardingViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private CargoOnboardingViewModel_HiltModules() {
  }

  /**
   * Abstract module whose single bind contributes the view model, under its class key, to the Hilt
   * view-model map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CargoOnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CargoOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true marks the class key as present. The key itself carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CargoOnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
