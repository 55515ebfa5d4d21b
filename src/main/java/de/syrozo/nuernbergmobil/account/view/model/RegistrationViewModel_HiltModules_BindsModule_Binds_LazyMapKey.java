package de.syrozo.nuernbergmobil.account.view.model;

public final class RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static RegistrationViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.view.model.RegistrationViewModel";
}
