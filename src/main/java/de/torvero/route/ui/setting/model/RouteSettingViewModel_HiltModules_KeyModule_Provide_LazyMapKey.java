/*
 * Keeps the name of RouteSettingViewModel as a string, so the key-set entry's map key can be
 * matched without loading the class.
 */
package de.torvero.route.ui.setting.model;

public final class RouteSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.route.ui.setting.model.RouteSettingViewModel";
}
