/*
 * Provides the DataStoreRepository binding by passing a resolved DataStoreRepositoryImpl to
 * DataModule.provideLocalRepository. The module instance is fixed at construction. The
 * implementation is fetched from its provider on each get(), so what the binding returns depends
 * on how that provider is scoped.
 */
package de.torvero.common.map_filter.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_filter.data.repository.DataStoreRepository;
import de.torvero.common.map_filter.data.repository.DataStoreRepositoryImpl;

public final class DataModule_ProvideLocalRepositoryFactory implements Factory<DataStoreRepository> {
  private final DataModule module;

  private final Provider<DataStoreRepositoryImpl> implProvider;

  public DataModule_ProvideLocalRepositoryFactory(DataModule module,
      Provider<DataStoreRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideLocalRepository(module, implProvider.get());
  }

  public static DataModule_ProvideLocalRepositoryFactory create(DataModule module,
      javax.inject.Provider<DataStoreRepositoryImpl> implProvider) {
    return new DataModule_ProvideLocalRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DataModule_ProvideLocalRepositoryFactory create(DataModule module,
      Provider<DataStoreRepositoryImpl> implProvider) {
    return new DataModule_ProvideLocalRepositoryFactory(module, implProvider);
  }

  public static DataStoreRepository provideLocalRepository(DataModule instance,
      DataStoreRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a DataStoreRepository obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(impl));
  }
}
