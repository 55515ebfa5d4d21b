/*
 * Builds StationHistoryRepositoryImpl instances from an AppFeature provider and a StationEntityDao
 * provider. Each get() call reads both providers at that moment and hands the values to
 * newInstance, so every call constructs a new repository. The create overloads accept Dagger or
 * javax providers, wrapping the javax ones before calling the constructor.
 */
package de.torvero.station.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.data.database.dao.StationEntityDao;

public final class StationHistoryRepositoryImpl_Factory implements Factory<StationHistoryRepositoryImpl> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<StationEntityDao> daoProvider;

  public StationHistoryRepositoryImpl_Factory(Provider<AppFeature> appFeatureProvider,
      Provider<StationEntityDao> daoProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public StationHistoryRepositoryImpl get() {
    // The feature value comes first and the DAO second, matching newInstance and the repository
    // constructor.
    return newInstance(appFeatureProvider.get(), daoProvider.get());
  }

  public static StationHistoryRepositoryImpl_Factory create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<StationEntityDao> daoProvider) {
    // javax providers are converted with Providers.asDaggerProvider so both overloads store Dagger
    // providers.
    return new StationHistoryRepositoryImpl_Factory(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(daoProvider));
  }

  public static StationHistoryRepositoryImpl_Factory create(Provider<AppFeature> appFeatureProvider,
      Provider<StationEntityDao> daoProvider) {
    return new StationHistoryRepositoryImpl_Factory(appFeatureProvider, daoProvider);
  }

  public static StationHistoryRepositoryImpl newInstance(AppFeature appFeature,
      StationEntityDao dao) {
    // Builds the repository from ready values, so callers outside injection can construct one
    // without providers.
    return new StationHistoryRepositoryImpl(appFeature, dao);
  }
}
