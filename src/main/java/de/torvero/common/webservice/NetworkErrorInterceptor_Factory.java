/*
 * Builds NetworkErrorInterceptor objects for Dagger by pulling an Android Context from its
 * provider on each get call and passing it to the constructor. Two create overloads accept either
 * a javax.inject or a Dagger provider, and newInstance builds an interceptor straight from a
 * Context.
 */
package de.torvero.common.webservice;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkErrorInterceptor_Factory implements Factory<NetworkErrorInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkErrorInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkErrorInterceptor get() {
    // No instance is cached, so every get yields a new interceptor bound to whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static NetworkErrorInterceptor_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new NetworkErrorInterceptor_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkErrorInterceptor_Factory create(Provider<Context> contextProvider) {
    return new NetworkErrorInterceptor_Factory(contextProvider);
  }

  public static NetworkErrorInterceptor newInstance(Context context) {
    return new NetworkErrorInterceptor(context);
  }
}
