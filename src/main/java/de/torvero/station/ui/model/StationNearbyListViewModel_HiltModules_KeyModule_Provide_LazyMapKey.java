package de.torvero.station.ui.model;

/**
 * Holds the class name used as key of the lazily class-keyed binding.
 */
public final class StationNearbyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified class name to stay a valid key.
   */
  public static String lazyClassKeyName = "de.torvero.station.ui.model.StationNearbyListViewModel";

  static StationNearbyListViewModel keepFieldType;
}
