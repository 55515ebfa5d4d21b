/*
 * Registers VoiVehicleInfoSheetViewModel with Hilt's view-model lookup. BindsModule contributes
 * the instance to a ViewModel map under a lazy class key. KeyModule contributes true under that
 * same key to a key set.
 */
package de.syrozo.nuernbergmobil.voi.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VoiVehicleInfoSheetViewModel_HiltModules {
  private VoiVehicleInfoSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules must use the same class key so the map entry and its key-set marker line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoiVehicleInfoSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiVehicleInfoSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiVehicleInfoSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
