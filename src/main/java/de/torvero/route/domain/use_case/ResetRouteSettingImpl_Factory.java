/*
 * Builds ResetRouteSettingImpl objects for Dagger from two stored providers, one for the DataStore
 * of RouteSettings and one for DefaultRouteSettingsRepository. Neither provider is read when the
 * factory is built; each get() call asks both providers for a value and passes them to a new
 * ResetRouteSettingImpl. The static create overloads build the factory from either provider type,
 * and newInstance builds the object straight from values the caller already has.
 */
package de.torvero.route.domain.use_case;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.data.entity.RouteSettings;
import de.torvero.route.data.repository.DefaultRouteSettingsRepository;

public final class ResetRouteSettingImpl_Factory implements Factory<ResetRouteSettingImpl> {
  private final Provider<DataStore<RouteSettings>> dataStoreProvider;

  private final Provider<DefaultRouteSettingsRepository> defaultRouteSettingsRepositoryProvider;

  public ResetRouteSettingImpl_Factory(Provider<DataStore<RouteSettings>> dataStoreProvider,
      Provider<DefaultRouteSettingsRepository> defaultRouteSettingsRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.defaultRouteSettingsRepositoryProvider = defaultRouteSettingsRepositoryProvider;
  }

  @Override
  public ResetRouteSettingImpl get() {
    // Both providers are read on every call, data store first, in the constructor's parameter
    // order, so whether repeated calls share the same dependencies depends on how those providers
    // are scoped.
    return newInstance(dataStoreProvider.get(), defaultRouteSettingsRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider so the
   * fields keep the dagger.internal.Provider type.
   */
  public static ResetRouteSettingImpl_Factory create(
      javax.inject.Provider<DataStore<RouteSettings>> dataStoreProvider,
      javax.inject.Provider<DefaultRouteSettingsRepository> defaultRouteSettingsRepositoryProvider) {
    return new ResetRouteSettingImpl_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(defaultRouteSettingsRepositoryProvider));
  }

  public static ResetRouteSettingImpl_Factory create(
      Provider<DataStore<RouteSettings>> dataStoreProvider,
      Provider<DefaultRouteSettingsRepository> defaultRouteSettingsRepositoryProvider) {
    return new ResetRouteSettingImpl_Factory(dataStoreProvider, defaultRouteSettingsRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static ResetRouteSettingImpl newInstance(DataStore<RouteSettings> dataStore,
      DefaultRouteSettingsRepository defaultRouteSettingsRepository) {
    return new ResetRouteSettingImpl(dataStore, defaultRouteSettingsRepository);
  }
}
