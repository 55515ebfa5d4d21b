/*
 * Holds RentalListViewModel's fully qualified class name as the string form of the KeyModule map
 * key, with a typed field that keeps the class referenced.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class RentalListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RentalListViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel";
}
