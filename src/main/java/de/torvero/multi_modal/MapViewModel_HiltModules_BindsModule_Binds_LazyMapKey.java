/*
 * Holds MapViewModel's fully qualified name as the string form of the lazy class key on the
 * BindsModule binding.
 */
package de.torvero.multi_modal;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.MapViewModel";
}
