/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns a single shared
 * instance held lazily in InstanceHolder, and get boxes provide's result, which is always true.
 */
package de.syrozo.nuernbergmobil.voi.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiVehicleInfoSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VoiVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
