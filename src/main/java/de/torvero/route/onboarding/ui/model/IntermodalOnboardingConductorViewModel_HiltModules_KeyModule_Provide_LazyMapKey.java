package de.torvero.route.onboarding.ui.model;

/**
 * Holds the string key for {@link IntermodalOnboardingConductorViewModel} used by the lazy class
 * key map binding.
 */
public final class IntermodalOnboardingConductorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the BindsModule key holder. Both must name the ViewModel class exactly.
   */
  public static String lazyClassKeyName = "de.torvero.route.onboarding.ui.model.IntermodalOnboardingConductorViewModel";

  static IntermodalOnboardingConductorViewModel keepFieldType;
}
