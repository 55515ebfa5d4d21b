/*
 * Stores the class name string used as the binds map key instead of the TicketConfigViewModel
 * class object.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class TicketConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.TicketConfigViewModel";

  static TicketConfigViewModel keepFieldType;
}
