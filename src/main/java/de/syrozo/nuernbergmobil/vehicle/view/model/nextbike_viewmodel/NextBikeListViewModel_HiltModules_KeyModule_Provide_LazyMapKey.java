/*
 * Holds the class-name string key for KeyModule's map entry, plus a field typed to the view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel;

public final class NextBikeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikeListViewModel";

  static NextBikeListViewModel keepFieldType;
}
