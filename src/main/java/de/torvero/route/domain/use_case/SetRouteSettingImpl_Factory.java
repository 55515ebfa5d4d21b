/*
 * Supplies SetRouteSettingImpl objects to Dagger, each built around the DataStore of RouteSettings
 * that the stored provider returns at call time. Every get() creates a new SetRouteSettingImpl.
 * The create overloads accept a javax.inject or Dagger provider, and newInstance takes a ready
 * data store.
 */
package de.torvero.route.domain.use_case;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.data.entity.RouteSettings;

public final class SetRouteSettingImpl_Factory implements Factory<SetRouteSettingImpl> {
  private final Provider<DataStore<RouteSettings>> dataStoreProvider;

  public SetRouteSettingImpl_Factory(Provider<DataStore<RouteSettings>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SetRouteSettingImpl get() {
    // The data store is obtained afresh on each call rather than cached in the factory.
    return newInstance(dataStoreProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static SetRouteSettingImpl_Factory create(
      javax.inject.Provider<DataStore<RouteSettings>> dataStoreProvider) {
    return new SetRouteSettingImpl_Factory(Providers.asDaggerProvider(dataStoreProvider));
  }

  public static SetRouteSettingImpl_Factory create(Provider<DataStore<RouteSettings>> dataStoreProvider) {
    return new SetRouteSettingImpl_Factory(dataStoreProvider);
  }

  public static SetRouteSettingImpl newInstance(DataStore<RouteSettings> dataStore) {
    return new SetRouteSettingImpl(dataStore);
  }
}
