/*
 * Creates InAppNavigationProviderImpl with its no-argument constructor; since nothing is needed,
 * create returns one shared factory.
 */
package de.torvero.common.navigation.repository;

import dagger.internal.Factory;

public final class InAppNavigationProviderImpl_Factory implements Factory<InAppNavigationProviderImpl> {
  @Override
  public InAppNavigationProviderImpl get() {
    return newInstance();
  }

  public static InAppNavigationProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppNavigationProviderImpl newInstance() {
    return new InAppNavigationProviderImpl();
  }

  /**
   * JVM class initialization runs this holder once, when create first reads INSTANCE, so every
   * create call returns the same factory without locking.
   */
  private static final class InstanceHolder {
    static final InAppNavigationProviderImpl_Factory INSTANCE = new InAppNavigationProviderImpl_Factory();
  }
}
