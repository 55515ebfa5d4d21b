/*
 * Holds MainActivityViewModel's fully qualified name, the text key of its lazily keyed binding.
 */
package de.torvero.vag.main;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.vag.main.MainActivityViewModel";
}
