/*
 * Keeps the fully qualified class name that keys the view model's map binding, along with a field
 * typed to that class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class GermanyTicketInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GermanyTicketInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketInfoViewModel";
}
