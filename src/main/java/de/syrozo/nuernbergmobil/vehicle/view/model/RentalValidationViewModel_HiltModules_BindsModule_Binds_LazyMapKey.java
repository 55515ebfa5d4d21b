package de.syrozo.nuernbergmobil.vehicle.view.model;

/**
 * Holds the lazy class key name for {@link RentalValidationViewModel}.
 * <p>
 * This generated class is used internally to look up its associated map key at runtime.
 */
public final class RentalValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its declared type keeps RentalValidationViewModel referenced next to the name
   * string, which must equal that class's name.
   */
  static RentalValidationViewModel keepFieldType;

  /**
   * The lazy map key for the associated map multibinder entry.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel";
}
