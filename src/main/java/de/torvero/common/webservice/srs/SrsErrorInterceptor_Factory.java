/*
 * Dagger factory for SrsErrorInterceptor; every get or newInstance call builds a new interceptor,
 * and create reuses a single factory object.
 */
package de.torvero.common.webservice.srs;

import dagger.internal.Factory;

public final class SrsErrorInterceptor_Factory implements Factory<SrsErrorInterceptor> {
  @Override
  public SrsErrorInterceptor get() {
    return newInstance();
  }

  public static SrsErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SrsErrorInterceptor newInstance() {
    return new SrsErrorInterceptor();
  }

  /**
   * INSTANCE is built once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final SrsErrorInterceptor_Factory INSTANCE = new SrsErrorInterceptor_Factory();
  }
}
