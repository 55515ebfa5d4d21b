/*
 * Holds the fully qualified EndRideViewModel class name used as the lazy key for the binds entry;
 * it must match the class's package and name.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class EndRideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static EndRideViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel";
}
