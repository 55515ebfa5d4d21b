package de.syrozo.nuernbergmobil.main.view.model;

/**
 * The key string must stay equal to the view model's fully qualified class name.
 */
public final class RegistrationOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationOnboardingViewModel keepFieldType;

  /**
   * A lazy String key that can be accessed without initializing the
   * {@link RegistrationOnboardingViewModel} class.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel";
}
