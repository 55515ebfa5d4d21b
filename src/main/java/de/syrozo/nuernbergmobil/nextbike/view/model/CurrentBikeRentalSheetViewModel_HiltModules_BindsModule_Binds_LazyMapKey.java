/*
 * Holds the class-key name under which the view-model map entry is stored.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class CurrentBikeRentalSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CurrentBikeRentalSheetViewModel keepFieldType;

  /**
   * Fully qualified name of the keyed view-model class, given as a string in place of a Class
   * reference.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.CurrentBikeRentalSheetViewModel";
}
