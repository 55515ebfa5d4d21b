/*
 * Keeps the name of RouteDetailsMapViewModel as a string, so the key-set entry's map key can be
 * matched without loading the class.
 */
package de.torvero.route.ui.map.model;

public final class RouteDetailsMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteDetailsMapViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.route.ui.map.model.RouteDetailsMapViewModel";
}
