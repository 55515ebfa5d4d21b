/*
 * Keeps the fully qualified class name that keys the overview view model's map binding, with a
 * field typed to that class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class GermanyTicketOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GermanyTicketOverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketOverviewViewModel";
}
