/*
 * Holds the GooglePayViewModel class name as the string form of the binding's lazy class key.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class GooglePayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a typed reference to GooglePayViewModel alongside the string key.
   */
  static GooglePayViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.GooglePayViewModel";
}
