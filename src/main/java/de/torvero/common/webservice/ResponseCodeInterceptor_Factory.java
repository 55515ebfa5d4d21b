/*
 * Supplies ResponseCodeInterceptor objects to Dagger with no dependencies: create returns one
 * lazily built shared factory, and each get constructs a new interceptor.
 */
package de.torvero.common.webservice;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResponseCodeInterceptor_Factory implements Factory<ResponseCodeInterceptor> {
  @Override
  public ResponseCodeInterceptor get() {
    return newInstance();
  }

  public static ResponseCodeInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseCodeInterceptor newInstance() {
    return new ResponseCodeInterceptor();
  }

  // Class initialisation of this holder runs only when create first reads INSTANCE, which gives a
  // lazy, thread-safe shared factory.
  private static final class InstanceHolder {
    static final ResponseCodeInterceptor_Factory INSTANCE = new ResponseCodeInterceptor_Factory();
  }
}
