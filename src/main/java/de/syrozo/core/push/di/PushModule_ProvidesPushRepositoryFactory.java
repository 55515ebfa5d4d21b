/*
 * Resolves PushRepository by passing a PushRepositoryImpl from implProvider through the module's
 * providesPushRepository, with a null check on the result. get() delegates to the static
 * providesPushRepository, which can also be called directly with an explicit module and impl.
 */
package de.syrozo.core.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.push.domain.repository.PushRepository;
import de.syrozo.core.push.domain.repository.PushRepositoryImpl;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushModule_ProvidesPushRepositoryFactory implements Factory<PushRepository> {
  private final PushModule module;

  private final Provider<PushRepositoryImpl> implProvider;

  public PushModule_ProvidesPushRepositoryFactory(PushModule module,
      Provider<PushRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRepository get() {
    // Nothing is cached, so each call reads implProvider again and invokes the module method
    // again.
    return providesPushRepository(module, implProvider.get());
  }

  public static PushModule_ProvidesPushRepositoryFactory create(PushModule module,
      Provider<PushRepositoryImpl> implProvider) {
    return new PushModule_ProvidesPushRepositoryFactory(module, implProvider);
  }

  public static PushModule_ProvidesPushRepositoryFactory create(PushModule module,
      javax.inject.Provider<PushRepositoryImpl> implProvider) {
    // The wrap lets a caller holding a javax.inject.Provider reach the constructor, which accepts
    // only the dagger.internal.Provider type.
    return new PushModule_ProvidesPushRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static PushRepository providesPushRepository(PushModule instance,
      PushRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushRepository(impl));
  }
}
