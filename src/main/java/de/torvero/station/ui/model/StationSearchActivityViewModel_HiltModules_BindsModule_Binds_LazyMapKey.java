/*
 * Holds the view model's fully qualified class name as a string, for the binds method's lazy class
 * key.
 */
package de.torvero.station.ui.model;

public final class StationSearchActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StationSearchActivityViewModel keepFieldType = null;

  public static String lazyClassKeyName = "de.torvero.station.ui.model.StationSearchActivityViewModel";
}
