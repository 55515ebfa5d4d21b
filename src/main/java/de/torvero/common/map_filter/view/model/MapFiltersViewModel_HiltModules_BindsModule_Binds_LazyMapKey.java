/*
 * Holds the view model's class name as the string form of the binds module's lazy class key.
 */
package de.torvero.common.map_filter.view.model;

public final class MapFiltersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapFiltersViewModel keepFieldType;

  public static String lazyClassKeyName =
      "de.torvero.common.map_filter.view.model.MapFiltersViewModel";
}
