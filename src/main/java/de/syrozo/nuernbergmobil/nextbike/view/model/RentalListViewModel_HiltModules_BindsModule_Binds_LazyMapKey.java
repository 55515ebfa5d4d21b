package de.syrozo.nuernbergmobil.nextbike.view.model;

/**
 * The string must equal the fully qualified class name to match the LazyClassKey entry.
 */
public final class RentalListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A String key for @de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel";

  /**
   * A field to check the type of the target for the multibinding.
   *
   * @see RentalListViewModel
   */
  static RentalListViewModel keepFieldType = null;
}
