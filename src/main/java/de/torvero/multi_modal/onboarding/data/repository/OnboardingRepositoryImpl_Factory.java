/*
 * Supplies OnboardingRepositoryImpl objects through one shared factory: create returns the
 * holder's single instance, and each get call builds a fresh repository through newInstance with
 * no arguments.
 */
package de.torvero.multi_modal.onboarding.data.repository;

import dagger.internal.Factory;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  @Override
  public OnboardingRepositoryImpl get() {
    return newInstance();
  }

  public static OnboardingRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingRepositoryImpl newInstance() {
    return new OnboardingRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final OnboardingRepositoryImpl_Factory INSTANCE = new OnboardingRepositoryImpl_Factory();
  }
}
