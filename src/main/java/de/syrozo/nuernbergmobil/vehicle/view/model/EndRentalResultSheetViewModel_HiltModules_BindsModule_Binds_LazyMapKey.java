package de.syrozo.nuernbergmobil.vehicle.view.model;

public final class EndRentalResultSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the full name of EndRentalResultSheetViewModel; the map is keyed by this
   * text.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetViewModel";

  // Fake field type to reference the ViewModel class from @Binds.
  static EndRentalResultSheetViewModel keepFieldType;
}
