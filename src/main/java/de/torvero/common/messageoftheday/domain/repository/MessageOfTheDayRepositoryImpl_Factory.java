/*
 * Creates a MessageOfTheDayRepositoryImpl around a MessageOfTheDayApi obtained through a provider.
 * Each get call asks the provider for an api and constructs a new repository, so whether
 * repositories share one api depends on how that provider is bound.
 */
package de.torvero.common.messageoftheday.domain.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.messageoftheday.domain.webservice.MessageOfTheDayApi;

public final class MessageOfTheDayRepositoryImpl_Factory implements Factory<MessageOfTheDayRepositoryImpl> {
  private final Provider<MessageOfTheDayApi> apiProvider;

  public MessageOfTheDayRepositoryImpl_Factory(Provider<MessageOfTheDayApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageOfTheDayRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static MessageOfTheDayRepositoryImpl_Factory create(
      javax.inject.Provider<MessageOfTheDayApi> apiProvider) {
    // Wraps the javax.inject provider so the factory always stores the Dagger provider type.
    return new MessageOfTheDayRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MessageOfTheDayRepositoryImpl_Factory create(
      Provider<MessageOfTheDayApi> apiProvider) {
    return new MessageOfTheDayRepositoryImpl_Factory(apiProvider);
  }

  public static MessageOfTheDayRepositoryImpl newInstance(MessageOfTheDayApi api) {
    return new MessageOfTheDayRepositoryImpl(api);
  }
}
