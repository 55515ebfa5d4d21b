package de.syrozo.nuernbergmobil.vehicle.view.model;

/**
 * Holds the lazy class key name for {@link VehicleAggregationSheetViewModel}.
 * <p>
 * This generated class is used internally to look up its associated map key at runtime.
 */
public final class VehicleAggregationSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; the field type ties VehicleAggregationSheetViewModel to the key string, which
   * must equal its fully qualified name.
   */
  static VehicleAggregationSheetViewModel keepFieldType;

  /**
   * The lazy map key for the associated map multibinder entry.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel";
}
