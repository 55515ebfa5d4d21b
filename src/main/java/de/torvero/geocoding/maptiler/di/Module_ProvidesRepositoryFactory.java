/*
 * Exposes GeocoderRepositoryImpl under the GeocoderRepository type by resolving an impl from its
 * provider and routing it through Module.providesRepository. A provider of GeocoderRepository,
 * such as the one GetPlaceNameImpl_Factory takes, can be backed this way by the concrete
 * repository that GeocoderRepositoryImpl_Factory builds.
 */
package de.torvero.geocoding.maptiler.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.geocoding.maptiler.data.repository.GeocoderRepository;
import de.torvero.geocoding.maptiler.data.repository.GeocoderRepositoryImpl;

public final class Module_ProvidesRepositoryFactory implements Factory<GeocoderRepository> {
  private final Module module;

  private final Provider<GeocoderRepositoryImpl> implProvider;

  public Module_ProvidesRepositoryFactory(Module module,
      Provider<GeocoderRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GeocoderRepository get() {
    return providesRepository(module, implProvider.get());
  }

  public static Module_ProvidesRepositoryFactory create(Module module,
      javax.inject.Provider<GeocoderRepositoryImpl> implProvider) {
    return new Module_ProvidesRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static Module_ProvidesRepositoryFactory create(Module module,
      Provider<GeocoderRepositoryImpl> implProvider) {
    return new Module_ProvidesRepositoryFactory(module, implProvider);
  }

  /**
   * Used when an impl is already at hand; the module method's result is checked for null before it
   * is returned.
   */
  public static GeocoderRepository providesRepository(Module instance,
      GeocoderRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesRepository(impl));
  }
}
