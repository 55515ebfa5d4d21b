/*
 * Holds the same key string for the KeyModule contribution; it must equal PurchaseViewModel's
 * qualified name and change with it.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PurchaseViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel";
}
