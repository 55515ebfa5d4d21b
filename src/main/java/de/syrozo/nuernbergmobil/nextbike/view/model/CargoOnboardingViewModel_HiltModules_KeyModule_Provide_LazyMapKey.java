/*
 * Holds the class-key name that the key-set entry is registered under.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class CargoOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CargoOnboardingViewModel keepFieldType;

  /**
   * Fully qualified name of the keyed view-model class, kept as text instead of a Class object.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.CargoOnboardingViewModel";
}
