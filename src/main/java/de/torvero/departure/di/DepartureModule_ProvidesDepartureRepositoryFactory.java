/*
 * Supplies DepartureRepository to Dagger by passing a DepartureRepositoryImpl from its provider
 * into DepartureModule.providesDepartureRepository. get asks implProvider for an instance on every
 * call and returns whatever the module method gives back. The create overloads accept either a
 * javax or a Dagger provider. The javax one is wrapped first, so both lead to the same
 * constructor.
 */
package de.torvero.departure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.departure.data.repository.DepartureRepository;
import de.torvero.departure.data.repository.DepartureRepositoryImpl;

public final class DepartureModule_ProvidesDepartureRepositoryFactory implements Factory<DepartureRepository> {
  private final DepartureModule module;

  private final Provider<DepartureRepositoryImpl> implProvider;

  public DepartureModule_ProvidesDepartureRepositoryFactory(DepartureModule module,
      Provider<DepartureRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DepartureRepository get() {
    // Whether this is a new or a shared impl depends on how implProvider is scoped. This factory
    // does not cache the result.
    return providesDepartureRepository(module, implProvider.get());
  }

  /**
   * Providers.asDaggerProvider adapts the javax.inject provider to the Dagger Provider type that
   * the field requires.
   */
  public static DepartureModule_ProvidesDepartureRepositoryFactory create(DepartureModule module,
      javax.inject.Provider<DepartureRepositoryImpl> implProvider) {
    return new DepartureModule_ProvidesDepartureRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DepartureModule_ProvidesDepartureRepositoryFactory create(DepartureModule module,
      Provider<DepartureRepositoryImpl> implProvider) {
    return new DepartureModule_ProvidesDepartureRepositoryFactory(module, implProvider);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw, so callers never
   * receive a null repository.
   */
  public static DepartureRepository providesDepartureRepository(DepartureModule instance,
      DepartureRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesDepartureRepository(impl));
  }
}
