package de.syrozo.nuernbergmobil.vehicle.view.model;

/**
 * Holds the lazy class key name for {@link VehicleAggregationSheetViewModel}.
 * <p>
 * This generated class is used internally to look up its associated map key at runtime.
 */
public final class VehicleAggregationSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; its type keeps VehicleAggregationSheetViewModel referenced beside the name
   * string, which must match that class exactly.
   */
  static VehicleAggregationSheetViewModel keepFieldType;

  /**
   * The lazy map key for the associated map multibinder entry.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel";
}
