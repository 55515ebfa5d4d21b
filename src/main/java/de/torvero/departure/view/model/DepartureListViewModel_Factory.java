/*
 * Creates DepartureListViewModel for Dagger from four providers: an AppFeature, a
 * DepartureRepository and two Optional delegates. get resolves each provider once, in parameter
 * order, and passes the values to newInstance, which calls the constructor. Nothing is stored
 * between calls, so every get call returns a new ViewModel. The create overloads accept either
 * javax or Dagger providers, and javax ones are wrapped before construction.
 */
package de.torvero.departure.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.departure.data.repository.DepartureRepository;
import de.torvero.departure.delegate.DepartureDelegate;
import de.torvero.departure.delegate.DepartureDomainDelegate;

import java.util.Optional;

public final class DepartureListViewModel_Factory implements Factory<DepartureListViewModel> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<DepartureRepository> departureRepositoryProvider;

  private final Provider<Optional<DepartureDelegate>> departureDelegateProvider;

  private final Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider;

  public DepartureListViewModel_Factory(Provider<AppFeature> appFeatureProvider,
      Provider<DepartureRepository> departureRepositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.departureRepositoryProvider = departureRepositoryProvider;
    this.departureDelegateProvider = departureDelegateProvider;
    this.departureDomainDelegateProvider = departureDomainDelegateProvider;
  }

  @Override
  public DepartureListViewModel get() {
    // Order of resolution is appFeature, departureRepository, departureDelegate, then
    // departureDomainDelegate. An empty Optional reaches the ViewModel unchanged.
    return newInstance(appFeatureProvider.get(), departureRepositoryProvider.get(), departureDelegateProvider.get(), departureDomainDelegateProvider.get());
  }

  /**
   * Each of the four javax.inject providers goes through Providers.asDaggerProvider so the fields
   * keep one Dagger Provider type.
   */
  public static DepartureListViewModel_Factory create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<DepartureRepository> departureRepositoryProvider,
      javax.inject.Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      javax.inject.Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    return new DepartureListViewModel_Factory(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(departureRepositoryProvider), Providers.asDaggerProvider(departureDelegateProvider), Providers.asDaggerProvider(departureDomainDelegateProvider));
  }

  /**
   * Uses the Dagger providers as given, with no wrapping.
   */
  public static DepartureListViewModel_Factory create(Provider<AppFeature> appFeatureProvider,
      Provider<DepartureRepository> departureRepositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider,
      Provider<Optional<DepartureDomainDelegate>> departureDomainDelegateProvider) {
    return new DepartureListViewModel_Factory(appFeatureProvider, departureRepositoryProvider, departureDelegateProvider, departureDomainDelegateProvider);
  }

  /**
   * Builds the ViewModel straight from resolved values, useful when no providers are involved.
   */
  public static DepartureListViewModel newInstance(AppFeature appFeature,
      DepartureRepository departureRepository, Optional<DepartureDelegate> departureDelegate,
      Optional<DepartureDomainDelegate> departureDomainDelegate) {
    return new DepartureListViewModel(appFeature, departureRepository, departureDelegate, departureDomainDelegate);
  }
}
