/*
 * Supplies SaveLastUpdatedImpl objects to Dagger from a stored LastUpdatedRepository provider.
 * Every get() asks the provider again and builds a new instance. The create overloads take either
 * provider type, and newInstance skips the provider for callers holding a repository.
 */
package de.torvero.route.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.LastUpdatedRepository;

public final class SaveLastUpdatedImpl_Factory implements Factory<SaveLastUpdatedImpl> {
  private final Provider<LastUpdatedRepository> repositoryProvider;

  public SaveLastUpdatedImpl_Factory(Provider<LastUpdatedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLastUpdatedImpl get() {
    // The provider is read here on each call, so the factory itself keeps no repository.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static SaveLastUpdatedImpl_Factory create(
      javax.inject.Provider<LastUpdatedRepository> repositoryProvider) {
    return new SaveLastUpdatedImpl_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SaveLastUpdatedImpl_Factory create(
      Provider<LastUpdatedRepository> repositoryProvider) {
    return new SaveLastUpdatedImpl_Factory(repositoryProvider);
  }

  public static SaveLastUpdatedImpl newInstance(LastUpdatedRepository repository) {
    return new SaveLastUpdatedImpl(repository);
  }
}
