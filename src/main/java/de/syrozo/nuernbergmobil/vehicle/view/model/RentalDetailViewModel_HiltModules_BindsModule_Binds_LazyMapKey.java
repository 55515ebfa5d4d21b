/*
 * Holds the class-name string used as this binding's LazyClassKey; it must match
 * RentalDetailViewModel's fully qualified name exactly.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static RentalDetailViewModel keepFieldType;

  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel";
}
