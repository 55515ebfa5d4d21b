/*
 * Supplies KeyModule's true flag as a Boolean through one shared factory instance; get boxes the
 * boolean returned by KeyModule.provide.
 */
package de.torvero.multi_modal.onboarding.ui.model;

import dagger.internal.Factory;

public final class OnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the single instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingConductorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingConductorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
