/*
 * Creates a MessageOfTheDayApi around a ktor HttpClient taken from a provider, building one api
 * per get call.
 */
package de.torvero.common.messageoftheday.domain.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

public final class MessageOfTheDayApi_Factory implements Factory<MessageOfTheDayApi> {
  private final Provider<HttpClient> clientProvider;

  public MessageOfTheDayApi_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public MessageOfTheDayApi get() {
    // The client is fetched on every get rather than once at construction. A provider that returns
    // a new HttpClient each time therefore gives each api its own client.
    return newInstance(clientProvider.get());
  }

  public static MessageOfTheDayApi_Factory create(javax.inject.Provider<HttpClient> clientProvider) {
    return new MessageOfTheDayApi_Factory(Providers.asDaggerProvider(clientProvider));
  }

  public static MessageOfTheDayApi_Factory create(Provider<HttpClient> clientProvider) {
    return new MessageOfTheDayApi_Factory(clientProvider);
  }

  public static MessageOfTheDayApi newInstance(HttpClient client) {
    return new MessageOfTheDayApi(client);
  }
}
