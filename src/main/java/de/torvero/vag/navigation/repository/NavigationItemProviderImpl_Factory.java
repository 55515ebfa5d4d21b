/*
 * Creates NavigationItemProviderImpl through its no-argument constructor; the factory holds no
 * state, so create() hands out one shared instance while each get() still builds a new object.
 */
package de.torvero.vag.navigation.repository;

import dagger.internal.Factory;

public final class NavigationItemProviderImpl_Factory implements Factory<NavigationItemProviderImpl> {
  @Override
  public NavigationItemProviderImpl get() {
    return newInstance();
  }

  public static NavigationItemProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationItemProviderImpl newInstance() {
    return new NavigationItemProviderImpl();
  }

  private static final class InstanceHolder {
    static final NavigationItemProviderImpl_Factory INSTANCE = new NavigationItemProviderImpl_Factory();
  }
}
