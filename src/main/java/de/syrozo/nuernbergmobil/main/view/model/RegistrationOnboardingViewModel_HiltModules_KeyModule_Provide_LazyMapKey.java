package de.syrozo.nuernbergmobil.main.view.model;

/**
 * This key must match the binds module's key, since both strings name the same class.
 */
public final class RegistrationOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationOnboardingViewModel keepFieldType;

  /**
   * A lazy String key that can be accessed without initializing the
   * {@link RegistrationOnboardingViewModel} class.
   */
  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel";
}
