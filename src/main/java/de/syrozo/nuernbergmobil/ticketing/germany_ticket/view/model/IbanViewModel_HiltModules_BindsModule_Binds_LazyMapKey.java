/*
 * String key naming IbanViewModel for the BindsModule map entry, plus a field typed as that class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class IbanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IbanViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel";
}
