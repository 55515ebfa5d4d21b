package de.torvero.route.onboarding.ui.model;

/**
 * Holds the string key for {@link IntermodalOnboardingConductorViewModel} used by the lazy class
 * key map binding.
 */
public final class IntermodalOnboardingConductorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the ViewModel's fully qualified class name, because the map key is resolved from
   * this string.
   */
  public static String lazyClassKeyName = "de.torvero.route.onboarding.ui.model.IntermodalOnboardingConductorViewModel";

  static IntermodalOnboardingConductorViewModel keepFieldType;
}
