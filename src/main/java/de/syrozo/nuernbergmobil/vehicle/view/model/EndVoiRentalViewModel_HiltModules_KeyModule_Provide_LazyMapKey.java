package de.syrozo.nuernbergmobil.vehicle.view.model;

public final class EndVoiRentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the name used by the binds key, or the entries no longer pair up.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.EndVoiRentalViewModel";

  // Fake field type to reference the ViewModel class from @Provides.
  static EndVoiRentalViewModel keepFieldType;
}
