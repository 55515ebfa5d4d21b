/*
 * Builds the PushDataRepository binding: a PushDataRepositoryImpl taken from implProvider goes to
 * the module's providesPushDataRepository, and that result is returned. Both create overloads
 * yield the same kind of factory. The overload that takes a javax.inject.Provider wraps it with
 * Providers.asDaggerProvider first.
 */
package de.syrozo.core.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.push.domain.repository.PushDataRepository;
import de.syrozo.core.push.domain.repository.PushDataRepositoryImpl;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushModule_ProvidesPushDataRepositoryFactory implements Factory<PushDataRepository> {
  private final PushModule module;

  private final Provider<PushDataRepositoryImpl> implProvider;

  public PushModule_ProvidesPushDataRepositoryFactory(PushModule module,
      Provider<PushDataRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushDataRepository get() {
    // The impl is pulled from implProvider on each call, so whether callers share one repository
    // is decided by that provider and not here.
    return providesPushDataRepository(module, implProvider.get());
  }

  public static PushModule_ProvidesPushDataRepositoryFactory create(PushModule module,
      Provider<PushDataRepositoryImpl> implProvider) {
    return new PushModule_ProvidesPushDataRepositoryFactory(module, implProvider);
  }

  public static PushModule_ProvidesPushDataRepositoryFactory create(PushModule module,
      javax.inject.Provider<PushDataRepositoryImpl> implProvider) {
    return new PushModule_ProvidesPushDataRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static PushDataRepository providesPushDataRepository(PushModule instance,
      PushDataRepositoryImpl impl) {
    // A null result from the module method ends in a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providesPushDataRepository(impl));
  }
}
