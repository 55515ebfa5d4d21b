/*
 * Same IbanViewModel name string as the BindsModule key class, here for the KeyModule key-set
 * entry.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class IbanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IbanViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel";
}
