package de.syrozo.nuernbergmobil.nextbike.view.model;

/**
 * The key string must equal the fully qualified name of NextBikeVehicleInfoSheetViewModel so that
 * it matches the LazyClassKey entry.
 */
public final class NextBikeVehicleInfoSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A String key for @de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel";

  /**
   * A field to check the type of the target for the multibinding.
   *
   * @see NextBikeVehicleInfoSheetViewModel
   */
  static NextBikeVehicleInfoSheetViewModel keepFieldType = null;
}
