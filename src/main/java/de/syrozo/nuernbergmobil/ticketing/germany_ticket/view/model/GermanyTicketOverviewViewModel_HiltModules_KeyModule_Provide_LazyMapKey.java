/*
 * Pairs a string map key naming GermanyTicketOverviewViewModel with a static field typed as that
 * class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class GermanyTicketOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GermanyTicketOverviewViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketOverviewViewModel";
}
