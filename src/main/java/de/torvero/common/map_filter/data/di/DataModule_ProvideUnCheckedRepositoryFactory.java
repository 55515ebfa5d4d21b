/*
 * Provides the UncheckedRepository binding by handing a resolved UncheckedRepositoryImpl to
 * DataModule.provideUnCheckedRepository. The module is stored once, while the implementation is
 * taken from its provider on every get(). Both create overloads end in the same constructor, and
 * the javax.inject one wraps its provider first.
 */
package de.torvero.common.map_filter.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_filter.data.repository.UncheckedRepository;
import de.torvero.common.map_filter.data.repository.UncheckedRepositoryImpl;

public final class DataModule_ProvideUnCheckedRepositoryFactory implements Factory<UncheckedRepository> {
  private final DataModule module;

  private final Provider<UncheckedRepositoryImpl> implProvider;

  public DataModule_ProvideUnCheckedRepositoryFactory(DataModule module,
      Provider<UncheckedRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UncheckedRepository get() {
    return provideUnCheckedRepository(module, implProvider.get());
  }

  public static DataModule_ProvideUnCheckedRepositoryFactory create(DataModule module,
      javax.inject.Provider<UncheckedRepositoryImpl> implProvider) {
    return new DataModule_ProvideUnCheckedRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DataModule_ProvideUnCheckedRepositoryFactory create(DataModule module,
      Provider<UncheckedRepositoryImpl> implProvider) {
    return new DataModule_ProvideUnCheckedRepositoryFactory(module, implProvider);
  }

  public static UncheckedRepository provideUnCheckedRepository(DataModule instance,
      UncheckedRepositoryImpl impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on, so callers always receive a non-null UncheckedRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideUnCheckedRepository(impl));
  }
}
