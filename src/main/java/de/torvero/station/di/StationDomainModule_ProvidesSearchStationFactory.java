/*
 * Supplies SearchStation to Dagger by passing a SearchStationImpl from implProvider through
 * StationDomainModule.providesSearchStation. The factory holds no result between calls. Every get
 * call fetches from implProvider and runs the module method anew, so the provider decides whether
 * instances repeat.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.domain.use_case.SearchStation;
import de.torvero.station.domain.use_case.SearchStationImpl;

public final class StationDomainModule_ProvidesSearchStationFactory implements Factory<SearchStation> {
  private final StationDomainModule module;

  private final Provider<SearchStationImpl> implProvider;

  public StationDomainModule_ProvidesSearchStationFactory(StationDomainModule module,
      Provider<SearchStationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SearchStation get() {
    return providesSearchStation(module, implProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static StationDomainModule_ProvidesSearchStationFactory create(StationDomainModule module,
      javax.inject.Provider<SearchStationImpl> implProvider) {
    return new StationDomainModule_ProvidesSearchStationFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationDomainModule_ProvidesSearchStationFactory create(StationDomainModule module,
      Provider<SearchStationImpl> implProvider) {
    return new StationDomainModule_ProvidesSearchStationFactory(module, implProvider);
  }

  /**
   * Callable without a factory. A null returned by the module method is rejected with a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static SearchStation providesSearchStation(StationDomainModule instance,
      SearchStationImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchStation(impl));
  }
}
