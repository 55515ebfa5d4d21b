/*
 * Stores the view model's fully qualified class name as the binds entry's lazy key string.
 */
package de.torvero.multi_modal.onboarding.ui.model;

public final class OnboardingConductorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingConductorViewModel keepFieldType;

  public static String lazyClassKeyName = "de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel";
}
