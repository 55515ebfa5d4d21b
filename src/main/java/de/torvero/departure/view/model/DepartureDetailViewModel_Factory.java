/*
 * Builds DepartureDetailViewModel for Dagger from a repository provider and two Optional delegate
 * providers. get pulls one value from each provider in parameter order and passes them to
 * newInstance, which calls the constructor. No result is cached, so each get call yields a new
 * ViewModel. One create overload takes javax providers and wraps them, the other takes Dagger
 * providers as they are.
 */
package de.torvero.departure.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.departure.data.repository.DepartureRepository;
import de.torvero.departure.delegate.DepartureDelegate;
import de.torvero.departure.delegate.DepartureDomainDelegate;

import java.util.Optional;

public final class DepartureDetailViewModel_Factory implements Factory<DepartureDetailViewModel> {
  private final Provider<DepartureRepository> repositoryProvider;

  private final Provider<Optional<DepartureDelegate>> departureDelegateProvider;

  private final Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider;

  public DepartureDetailViewModel_Factory(Provider<DepartureRepository> repositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.departureDelegateProvider = departureDelegateProvider;
    this.departureDomainDelegateProvider = departureDomainDelegateProvider;
  }

  @Override
  public DepartureDetailViewModel get() {
    // Providers are read in the order repository, departureDelegate, departureDomainDelegate.
    // Either Optional may be empty, and it is forwarded as it is.
    return newInstance(repositoryProvider.get(), departureDelegateProvider.get(), departureDomainDelegateProvider.get());
  }

  /**
   * Providers.asDaggerProvider wraps each javax.inject provider so all three fields share the
   * Dagger Provider type.
   */
  public static DepartureDetailViewModel_Factory create(
      javax.inject.Provider<DepartureRepository> repositoryProvider,
      javax.inject.Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      javax.inject.Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    return new DepartureDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(departureDelegateProvider), Providers.asDaggerProvider(departureDomainDelegateProvider));
  }

  public static DepartureDetailViewModel_Factory create(
      Provider<DepartureRepository> repositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    return new DepartureDetailViewModel_Factory(repositoryProvider, departureDelegateProvider, departureDomainDelegateProvider);
  }

  /**
   * Constructs the ViewModel directly from resolved dependencies, bypassing the providers
   * entirely.
   */
  public static DepartureDetailViewModel newInstance(DepartureRepository repository,
      Optional<DepartureDelegate> departureDelegate,
      Optional<DepartureDomainDelegate> departureDomainDelegate) {
    return new DepartureDetailViewModel(repository, departureDelegate, departureDomainDelegate);
  }
}
