/*
 * Holds MainActivityViewModel's fully qualified name as the text key of its key-set entry.
 */
package de.torvero.vag.main;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.vag.main.MainActivityViewModel";
}
