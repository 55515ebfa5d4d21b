package de.torvero.common.map.view.model;

/**
 * Keys the view model by its class name as a String. The class itself is not needed to build the
 * map key.
 */
public final class InfoBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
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
