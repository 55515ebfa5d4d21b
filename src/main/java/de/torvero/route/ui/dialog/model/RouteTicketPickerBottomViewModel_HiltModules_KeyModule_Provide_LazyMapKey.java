/*
 * Holds the class name string that keys the key set entry for this view model.
 */
package de.torvero.route.ui.dialog.model;

public final class RouteTicketPickerBottomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteTicketPickerBottomViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.route.ui.dialog.model.RouteTicketPickerBottomViewModel";
}
