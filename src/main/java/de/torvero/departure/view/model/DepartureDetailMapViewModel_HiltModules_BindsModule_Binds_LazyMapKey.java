package de.torvero.departure.view.model;

/**
 * Holds the qualified name of the ViewModel used as lazy map key.
 */
public final class DepartureDetailMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DepartureDetailMapViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "de.torvero.departure.view.model.DepartureDetailMapViewModel";
}
