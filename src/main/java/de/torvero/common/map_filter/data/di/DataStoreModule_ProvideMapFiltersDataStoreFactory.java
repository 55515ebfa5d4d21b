/*
 * Supplies the DataStore<List<MapFilter>> binding by calling
 * DataStoreModule.provideMapFiltersDataStore with a Context resolved from its provider. get()
 * resolves the Context anew each time and keeps no DataStore of its own. The static provide method
 * wraps the module call in checkNotNullFromProvides, so a null from the module becomes a
 * NullPointerException.
 */
package de.torvero.common.map_filter.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_filter.data.entity.MapFilter;

import java.util.List;

public final class DataStoreModule_ProvideMapFiltersDataStoreFactory implements Factory<DataStore<List<MapFilter>>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideMapFiltersDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<List<MapFilter>> get() {
    // Every call reaches the module method again, so whether callers share one DataStore depends
    // on how the binding is scoped or on what the module method does.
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

  public static DataStore<List<MapFilter>> provideMapFiltersDataStore(DataStoreModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapFiltersDataStore(context));
  }
}
