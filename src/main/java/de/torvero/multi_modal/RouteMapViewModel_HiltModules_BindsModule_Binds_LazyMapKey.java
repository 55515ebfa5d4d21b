/*
 * Gives RouteMapViewModel's class name as a string key for the lazily keyed map.
 */
package de.torvero.multi_modal;

public final class RouteMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.torvero.multi_modal.RouteMapViewModel";

  static RouteMapViewModel keepFieldType;
}
