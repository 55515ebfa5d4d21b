/*
 * Holds the BuyTicketViewModel class name as the string form of the key-set entry's lazy class
 * key.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class BuyTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BuyTicketViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.BuyTicketViewModel";
}
