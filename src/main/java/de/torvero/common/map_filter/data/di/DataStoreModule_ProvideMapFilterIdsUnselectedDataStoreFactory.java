/*
 * Supplies the DataStore<List<String>> binding that
 * DataStoreModule.provideMapFilterIdsUnselectedDataStore builds from an Android Context. get()
 * fetches the Context from its provider on every call and forwards both module and context to the
 * static method. That method rejects a null result with a NullPointerException. The module
 * instance is fixed when the factory is constructed.
 */
package de.torvero.common.map_filter.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory implements Factory<DataStore<List<String>>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<List<String>> get() {
    // The factory caches no result. Any reuse of one DataStore across calls must come from the
    // scoping of the binding or from the module method itself.
    return provideMapFilterIdsUnselectedDataStore(module, contextProvider.get());
  }

  public static DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory create(
      DataStoreModule module, javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory create(
      DataStoreModule module, Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideMapFilterIdsUnselectedDataStoreFactory(module, contextProvider);
  }

  public static DataStore<List<String>> provideMapFilterIdsUnselectedDataStore(
      DataStoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapFilterIdsUnselectedDataStore(context));
  }
}
