/*
 * Supplies IntermodalOnboardingRepositoryImpl objects, which need no dependencies, so the factory
 * holds no state and one shared instance of it is enough. Each get() still builds a new
 * repository.
 */
package de.torvero.route.onboarding.data.repository;

import dagger.internal.Factory;

public final class IntermodalOnboardingRepositoryImpl_Factory implements Factory<IntermodalOnboardingRepositoryImpl> {
  @Override
  public IntermodalOnboardingRepositoryImpl get() {
    return newInstance();
  }

  /**
   * Returns the one factory kept by InstanceHolder instead of creating another.
   */
  public static IntermodalOnboardingRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntermodalOnboardingRepositoryImpl newInstance() {
    return new IntermodalOnboardingRepositoryImpl();
  }

  /**
   * The nested holder class creates INSTANCE when the holder class is initialized, on first use.
   */
  private static final class InstanceHolder {
    static final IntermodalOnboardingRepositoryImpl_Factory INSTANCE = new IntermodalOnboardingRepositoryImpl_Factory();
  }
}
