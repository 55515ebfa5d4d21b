package de.syrozo.nuernbergmobil.account.view.model;

public final class RegistrationProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static RegistrationProfileViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.RegistrationProfileViewModel";
}
