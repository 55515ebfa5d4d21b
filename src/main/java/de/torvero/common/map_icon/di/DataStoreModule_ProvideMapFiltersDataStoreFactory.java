/*
 * Supplies a DataStore of icon configurations keyed by string by handing a Context from its
 * provider to DataStoreModule.provideMapFiltersDataStore. This is the same DataStore type that
 * MapIconRepositoryImpl_Factory takes. get calls the static helper with the stored module
 * instance, and the create overloads differ only in the provider type they accept.
 */
package de.torvero.common.map_icon.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.data.entity.Configuration;

import java.util.Map;

public final class DataStoreModule_ProvideMapFiltersDataStoreFactory implements Factory<DataStore<Map<String, Configuration.Icon>>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideMapFiltersDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Map<String, Configuration.Icon>> get() {
    // Each get call invokes the module method again, so whether callers share one DataStore is up
    // to that method or the scoping around this factory.
    return provideMapFiltersDataStore(module, contextProvider.get());
  }

  public static DataStoreModule_ProvideMapFiltersDataStoreFactory create(DataStoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideMapFiltersDataStoreFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataStoreModule_ProvideMapFiltersDataStoreFactory create(DataStoreModule module,
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideMapFiltersDataStoreFactory(module, contextProvider);
  }

  public static DataStore<Map<String, Configuration.Icon>> provideMapFiltersDataStore(DataStoreModule instance,
      Context context) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // any repository built on it.
    return Preconditions.checkNotNullFromProvides(instance.provideMapFiltersDataStore(context));
  }
}
