/*
 * Supplies the boolean that KeyModule contributes for InfoBottomSheetViewModel by delegating to
 * KeyModule.provide(), which returns true.
 */
package de.torvero.common.map.view.model;

import dagger.internal.Factory;

public final class InfoBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InfoBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfoBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder gives one shared factory. It is created when create() first reads INSTANCE, and JVM
   * class initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final InfoBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
