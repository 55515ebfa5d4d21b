package de.syrozo.nuernbergmobil.vehicle.view.model;

/**
 * Holds the lazy class key name for {@link RentalValidationViewModel}.
 * <p>
 * This generated class is used internally to look up its associated map key at runtime.
 */
public final class RentalValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; the field type ties RentalValidationViewModel to the key string, which must
   * stay equal to its fully qualified name.
   */
  static RentalValidationViewModel keepFieldType;

  /**
   * The lazy map key for the associated map multibinder entry.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel";
}
