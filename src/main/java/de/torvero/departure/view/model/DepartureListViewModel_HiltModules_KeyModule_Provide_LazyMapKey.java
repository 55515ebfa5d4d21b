package de.torvero.departure.view.model;

/**
 * Holds the qualified name of the ViewModel used as lazy map key.
 */
public final class DepartureListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DepartureListViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "de.torvero.departure.view.model.DepartureListViewModel";
}
