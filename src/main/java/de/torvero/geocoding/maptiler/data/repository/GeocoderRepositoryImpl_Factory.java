/*
 * Builds a GeocoderRepositoryImpl on each get call by pulling a GeocodingApi from the held
 * provider and passing it to the constructor, so a new repository is made every time unless that
 * provider caches its API.
 */
package de.torvero.geocoding.maptiler.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.geocoding.maptiler.data.webservice.GeocodingApi;

public final class GeocoderRepositoryImpl_Factory implements Factory<GeocoderRepositoryImpl> {
  private final Provider<GeocodingApi> apiProvider;

  public GeocoderRepositoryImpl_Factory(Provider<GeocodingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GeocoderRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the javax.inject provider in Dagger's own Provider type, so both create overloads store
   * the same field type.
   */
  public static GeocoderRepositoryImpl_Factory create(
      javax.inject.Provider<GeocodingApi> apiProvider) {
    return new GeocoderRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static GeocoderRepositoryImpl_Factory create(Provider<GeocodingApi> apiProvider) {
    return new GeocoderRepositoryImpl_Factory(apiProvider);
  }

  public static GeocoderRepositoryImpl newInstance(GeocodingApi api) {
    return new GeocoderRepositoryImpl(api);
  }
}
