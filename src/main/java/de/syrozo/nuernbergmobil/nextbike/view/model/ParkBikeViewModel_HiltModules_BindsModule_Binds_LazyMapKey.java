package de.syrozo.nuernbergmobil.nextbike.view.model;

/**
 * The string must equal the fully qualified class name to match the LazyClassKey entry.
 */
public final class ParkBikeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A String key for @de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeViewModel";

  /**
   * A field to check the type of the target for the multibinding.
   *
   * @see ParkBikeViewModel
   */
  static ParkBikeViewModel keepFieldType = null;
}
