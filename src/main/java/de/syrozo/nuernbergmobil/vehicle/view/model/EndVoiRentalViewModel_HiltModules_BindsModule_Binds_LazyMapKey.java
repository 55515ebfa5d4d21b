package de.syrozo.nuernbergmobil.vehicle.view.model;

public final class EndVoiRentalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the full name of EndVoiRentalViewModel; the map is keyed by this text.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.EndVoiRentalViewModel";

  // Fake field type to reference the ViewModel class from @Binds.
  static EndVoiRentalViewModel keepFieldType;
}
