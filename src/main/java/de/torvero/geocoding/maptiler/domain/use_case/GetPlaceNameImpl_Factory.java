/*
 * Creates GetPlaceNameImpl objects from a GeocoderRepository that is resolved through the held
 * provider on each get call. The repository arrives as the interface type, so the concrete
 * repository is chosen by whatever provider is passed to create, for example one built from
 * Module_ProvidesRepositoryFactory.
 */
package de.torvero.geocoding.maptiler.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.geocoding.maptiler.data.repository.GeocoderRepository;

public final class GetPlaceNameImpl_Factory implements Factory<GetPlaceNameImpl> {
  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  public GetPlaceNameImpl_Factory(Provider<GeocoderRepository> geocoderRepositoryProvider) {
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
  }

  @Override
  public GetPlaceNameImpl get() {
    // Resolving the provider here, not in the constructor, delays building the repository until a
    // use case is requested.
    return newInstance(geocoderRepositoryProvider.get());
  }

  public static GetPlaceNameImpl_Factory create(
      javax.inject.Provider<GeocoderRepository> geocoderRepositoryProvider) {
    return new GetPlaceNameImpl_Factory(Providers.asDaggerProvider(geocoderRepositoryProvider));
  }

  public static GetPlaceNameImpl_Factory create(
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    return new GetPlaceNameImpl_Factory(geocoderRepositoryProvider);
  }

  public static GetPlaceNameImpl newInstance(GeocoderRepository geocoderRepository) {
    return new GetPlaceNameImpl(geocoderRepository);
  }
}
