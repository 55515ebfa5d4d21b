/*
 * Holds the class-name string used as the key-set entry's LazyClassKey; it must match
 * RentalHistoryViewModel's fully qualified name exactly.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static RentalHistoryViewModel keepFieldType;

  public static String lazyClassKeyName =
      "de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryViewModel";
}
