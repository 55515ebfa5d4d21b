/*
 * Holds the class name that keys BindsModule's lazy map entry for RoutesListViewModel.
 */
package de.torvero.route.ui.list.model;

public final class RoutesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "de.torvero.route.ui.list.model.RoutesListViewModel";

  static RoutesListViewModel keepFieldType;
}
