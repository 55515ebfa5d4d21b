package de.torvero.common.map.view.model;

/**
 * Carries the same key name as the binds key. Both entries have to meet under one class name.
 */
public final class InfoBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class should only be referenced by generated code! This class provides a key to map with
   * Dagger's @LazyClassKey for the value {@link InfoBottomSheetViewModel}.
   */
  static InfoBottomSheetViewModel keepFieldType;

  /**
   * Provided lazy map key for {@link InfoBottomSheetViewModel}.
   */
  public static String lazyClassKeyName = "de.torvero.common.map.view.model.InfoBottomSheetViewModel";
}
