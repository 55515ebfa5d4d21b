/*
 * Stores the same fully qualified class name as the lazy key string for the KeyModule entry.
 */
package de.torvero.multi_modal.onboarding.ui.model;

public final class OnboardingConductorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingConductorViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel";
}
