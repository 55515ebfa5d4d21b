/*
 * Supplies the boxed result of KeyModule.provide(), which is true, as the key-set entry for this
 * view model. The factory holds no state, so create() returns one shared instance, built when
 * InstanceHolder is first loaded.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class NextBikeVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NextBikeVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NextBikeVehicleInfoSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NextBikeVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextBikeVehicleInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
