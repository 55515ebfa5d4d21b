/*
 * Holds the AddPaymentViewModel class name as the string form of the key-set entry's lazy class
 * key.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class AddPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.AddPaymentViewModel";
}
