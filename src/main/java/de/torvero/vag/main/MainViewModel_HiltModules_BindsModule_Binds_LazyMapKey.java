/*
 * Holds MainViewModel's fully qualified name as its binding's text key.
 */
package de.torvero.vag.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.vag.main.MainViewModel";
}
