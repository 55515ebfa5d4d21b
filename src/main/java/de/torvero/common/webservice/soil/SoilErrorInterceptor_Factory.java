/*
 * Dagger factory for SoilErrorInterceptor: get and newInstance build a new interceptor on each
 * call, while create returns one shared factory.
 */
package de.torvero.common.webservice.soil;

import dagger.internal.Factory;

public final class SoilErrorInterceptor_Factory implements Factory<SoilErrorInterceptor> {
  @Override
  public SoilErrorInterceptor get() {
    return newInstance();
  }

  public static SoilErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoilErrorInterceptor newInstance() {
    return new SoilErrorInterceptor();
  }

  /**
   * The holder's class initialization builds INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    static final SoilErrorInterceptor_Factory INSTANCE = new SoilErrorInterceptor_Factory();
  }
}
