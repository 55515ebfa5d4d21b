/*
 * Holds the lazy class key for the binds entry; the string must stay equal to the view model's
 * fully qualified name if the class moves or is renamed.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class NextBikeRentedSuccessfullyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static NextBikeRentedSuccessfullyViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeRentedSuccessfullyViewModel";
}
