/*
 * Holds MapViewModel's fully qualified name as the string key for KeyModule's lazy class key
 * entry.
 */
package de.torvero.multi_modal;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.MapViewModel";
}
