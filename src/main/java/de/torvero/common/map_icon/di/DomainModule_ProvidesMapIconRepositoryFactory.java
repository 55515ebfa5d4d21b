/*
 * Supplies the MapIconRepository interface by passing a MapIconRepositoryImpl, whose constructor
 * takes the icon DataStore, to DomainModule.providesMapIconRepository. get asks its provider for
 * the implementation on every call. The create overloads differ only in provider type, the
 * javax.inject one being wrapped first.
 */
package de.torvero.common.map_icon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_icon.data.repository.MapIconRepository;
import de.torvero.common.map_icon.data.repository.MapIconRepositoryImpl;

public final class DomainModule_ProvidesMapIconRepositoryFactory implements Factory<MapIconRepository> {
  private final DomainModule module;

  private final Provider<MapIconRepositoryImpl> implProvider;

  public DomainModule_ProvidesMapIconRepositoryFactory(DomainModule module,
      Provider<MapIconRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MapIconRepository get() {
    return providesMapIconRepository(module, implProvider.get());
  }

  public static DomainModule_ProvidesMapIconRepositoryFactory create(DomainModule module,
      javax.inject.Provider<MapIconRepositoryImpl> implProvider) {
    return new DomainModule_ProvidesMapIconRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvidesMapIconRepositoryFactory create(DomainModule module,
      Provider<MapIconRepositoryImpl> implProvider) {
    return new DomainModule_ProvidesMapIconRepositoryFactory(module, implProvider);
  }

  public static MapIconRepository providesMapIconRepository(DomainModule instance,
      MapIconRepositoryImpl impl) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // the failure shows up at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.providesMapIconRepository(impl));
  }
}
