/*
 * Holds the class-key name that the view-model map entry is looked up by.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class CargoOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CargoOnboardingViewModel keepFieldType;

  /**
   * Fully qualified name of the keyed view-model class, given as a string rather than a Class
   * reference.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.CargoOnboardingViewModel";
}
