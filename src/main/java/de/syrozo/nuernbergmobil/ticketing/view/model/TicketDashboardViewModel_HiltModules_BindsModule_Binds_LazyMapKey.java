package de.syrozo.nuernbergmobil.ticketing.view.model;

/**
 * Holds the lazy class key name used by the {@code Binds} method.
 */
public final class TicketDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TicketDashboardViewModel keepFieldType;

  /**
   * Must equal the class's fully qualified name, or lookup misses it.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.TicketDashboardViewModel";
}
