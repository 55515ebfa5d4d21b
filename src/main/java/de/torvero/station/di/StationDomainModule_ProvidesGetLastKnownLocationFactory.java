/*
 * Supplies GetLastKnownLocation to Dagger by handing a GetLastKnownLocationImpl from implProvider
 * to StationDomainModule.providesGetLastKnownLocation. Each get call asks implProvider for a fresh
 * result and calls the module method again. This class holds no instance of its own, so any reuse
 * depends on the provider passed in.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.domain.use_case.GetLastKnownLocation;
import de.torvero.station.domain.use_case.GetLastKnownLocationImpl;

public final class StationDomainModule_ProvidesGetLastKnownLocationFactory implements Factory<GetLastKnownLocation> {
  private final StationDomainModule module;

  private final Provider<GetLastKnownLocationImpl> implProvider;

  public StationDomainModule_ProvidesGetLastKnownLocationFactory(StationDomainModule module,
      Provider<GetLastKnownLocationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetLastKnownLocation get() {
    return providesGetLastKnownLocation(module, implProvider.get());
  }

  /**
   * Overload for javax.inject providers. It wraps the provider with Providers.asDaggerProvider, so
   * both create overloads build the same kind of factory.
   */
  public static StationDomainModule_ProvidesGetLastKnownLocationFactory create(
      StationDomainModule module, javax.inject.Provider<GetLastKnownLocationImpl> implProvider) {
    return new StationDomainModule_ProvidesGetLastKnownLocationFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationDomainModule_ProvidesGetLastKnownLocationFactory create(
      StationDomainModule module, Provider<GetLastKnownLocationImpl> implProvider) {
    return new StationDomainModule_ProvidesGetLastKnownLocationFactory(module, implProvider);
  }

  /**
   * Static path usable without a factory instance. If the module method returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static GetLastKnownLocation providesGetLastKnownLocation(StationDomainModule instance,
      GetLastKnownLocationImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetLastKnownLocation(impl));
  }
}
