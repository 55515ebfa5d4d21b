/*
 * Creates MapIconRepositoryImpl objects backed by a DataStore that holds a map from string keys to
 * Configuration.Icon values. get reads the DataStore from its provider and hands it to
 * newInstance. The javax.inject create overload adapts its provider first, and the other passes it
 * straight through.
 */
package de.torvero.common.map_icon.data.repository;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.data.entity.Configuration;

import java.util.Map;

public final class MapIconRepositoryImpl_Factory implements Factory<MapIconRepositoryImpl> {
  private final Provider<DataStore<Map<String, Configuration.Icon>>> dataStoreProvider;

  public MapIconRepositoryImpl_Factory(
      Provider<DataStore<Map<String, Configuration.Icon>>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MapIconRepositoryImpl get() {
    // A new repository is built on every call, and whether the DataStore is shared depends on what
    // the provider returns.
    return newInstance(dataStoreProvider.get());
  }

  public static MapIconRepositoryImpl_Factory create(
      javax.inject.Provider<DataStore<Map<String, Configuration.Icon>>> dataStoreProvider) {
    return new MapIconRepositoryImpl_Factory(Providers.asDaggerProvider(dataStoreProvider));
  }

  public static MapIconRepositoryImpl_Factory create(
      Provider<DataStore<Map<String, Configuration.Icon>>> dataStoreProvider) {
    return new MapIconRepositoryImpl_Factory(dataStoreProvider);
  }

  public static MapIconRepositoryImpl newInstance(
      DataStore<Map<String, Configuration.Icon>> dataStore) {
    return new MapIconRepositoryImpl(dataStore);
  }
}
