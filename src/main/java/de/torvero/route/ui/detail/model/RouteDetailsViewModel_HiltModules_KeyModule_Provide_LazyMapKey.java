/*
 * Holds the class name string used as the key set's lazy map key.
 */
package de.torvero.route.ui.detail.model;

public final class RouteDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.route.ui.detail.model.RouteDetailsViewModel";
}
