/*
 * Holds MainViewModel's fully qualified name as its key-set entry's text key.
 */
package de.torvero.vag.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.vag.main.MainViewModel";
}
