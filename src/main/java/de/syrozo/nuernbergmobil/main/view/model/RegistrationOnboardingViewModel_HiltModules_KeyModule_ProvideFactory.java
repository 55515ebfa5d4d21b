/*
 * Exposes KeyModule.provide as a Boolean factory, so get always yields the value provide returns.
 * create returns one shared instance held in a nested class, which the JVM initialises lazily on
 * first access.
 */
package de.syrozo.nuernbergmobil.main.view.model;

import dagger.internal.Factory;

public final class RegistrationOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegistrationOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
