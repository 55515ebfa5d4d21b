/*
 * Holds the fully-qualified class name used as the key-set entry's lazy map key.
 */
package de.torvero.route.ui.favorite.model;

public final class RouteHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.torvero.route.ui.favorite.model.RouteHistoryViewModel";

  static RouteHistoryViewModel keepFieldType;
}
