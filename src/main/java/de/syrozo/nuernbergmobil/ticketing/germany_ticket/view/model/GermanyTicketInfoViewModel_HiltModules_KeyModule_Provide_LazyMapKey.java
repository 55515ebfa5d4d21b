/*
 * Holds the class-name string used as the lazy key for the key-set entry, plus a field typed to
 * the view model class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class GermanyTicketInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GermanyTicketInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketInfoViewModel";
}
