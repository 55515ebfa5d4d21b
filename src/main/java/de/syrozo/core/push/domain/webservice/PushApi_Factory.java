/*
 * Builds a PushApi around an HttpClient read from clientProvider on each get(), so creating the
 * factory does not fetch a client. newInstance does the same with a client that is passed in.
 */
package de.syrozo.core.push.domain.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushApi_Factory implements Factory<PushApi> {
  private final Provider<HttpClient> clientProvider;

  public PushApi_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PushApi get() {
    // Each call yields a new PushApi, which wraps the same HttpClient only if clientProvider
    // returns a shared one.
    return newInstance(clientProvider.get());
  }

  public static PushApi_Factory create(Provider<HttpClient> clientProvider) {
    return new PushApi_Factory(clientProvider);
  }

  public static PushApi_Factory create(javax.inject.Provider<HttpClient> clientProvider) {
    return new PushApi_Factory(Providers.asDaggerProvider(clientProvider));
  }

  public static PushApi newInstance(HttpClient client) {
    return new PushApi(client);
  }
}
