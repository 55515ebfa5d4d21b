/*
 * Supplies AuthErrorInterceptor objects, which need no dependencies, so the factory keeps no state
 * and one shared factory serves every caller.
 */
package de.torvero.common.auth.error;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class AuthErrorInterceptor_Factory implements Factory<AuthErrorInterceptor> {
  @Override
  public AuthErrorInterceptor get() {
    return newInstance();
  }

  public static AuthErrorInterceptor_Factory create() {
    // The holder class is initialised by the JVM on first access, giving one factory instance
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static AuthErrorInterceptor newInstance() {
    return new AuthErrorInterceptor();
  }

  private static final class InstanceHolder {
    static final AuthErrorInterceptor_Factory INSTANCE = new AuthErrorInterceptor_Factory();
  }
}
