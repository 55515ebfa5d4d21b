/*
 * Holds the class-name string used as this binding's LazyClassKey; it must match
 * RentalHistoryDetailViewModel's fully qualified name exactly.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static RentalHistoryDetailViewModel keepFieldType;

  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryDetailViewModel";
}
