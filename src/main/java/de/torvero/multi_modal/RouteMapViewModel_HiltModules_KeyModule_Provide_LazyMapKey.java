/*
 * String key naming RouteMapViewModel for the lazy key-set map.
 */
package de.torvero.multi_modal;

public final class RouteMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.torvero.multi_modal.RouteMapViewModel";

  static RouteMapViewModel keepFieldType;
}
