package de.torvero.station.ui.model;

/**
 * Holds the class name used as key of the lazily class-keyed binding.
 */
public final class StationFavoriteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "de.torvero.station.ui.model.StationFavoriteListViewModel";

  static StationFavoriteListViewModel keepFieldType;
}
