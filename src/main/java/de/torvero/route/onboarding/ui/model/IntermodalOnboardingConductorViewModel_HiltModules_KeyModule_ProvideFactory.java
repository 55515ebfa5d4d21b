/*
 * Supplies the Boolean entry that KeyModule contributes by calling KeyModule.provide, which
 * returns the constant true. The factory holds no state, so one shared instance from
 * InstanceHolder is handed out by create.
 */
package de.torvero.route.onboarding.ui.model;

import dagger.internal.Factory;

public final class IntermodalOnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntermodalOnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always the same factory object, created when InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method so the value is defined in a single place.
   */
  public static boolean provide() {
    return IntermodalOnboardingConductorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IntermodalOnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntermodalOnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
