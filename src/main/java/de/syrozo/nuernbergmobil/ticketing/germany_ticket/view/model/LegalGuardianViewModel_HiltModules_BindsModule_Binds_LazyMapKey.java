/*
 * Holds the class name string that stands in for the LegalGuardianViewModel class object as the
 * binds map key.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class LegalGuardianViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.LegalGuardianViewModel";

  static LegalGuardianViewModel keepFieldType;
}
