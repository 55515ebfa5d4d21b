/*
 * Supplies the MessengerRepository binding for Dagger by passing a MessengerRepositoryImpl from
 * implProvider through the module's providesMessengerRepository method. get() reads the
 * implementation provider on each call, and the static helper rejects a null result from the
 * module before it reaches a caller.
 */
package de.syrozo.nuernbergmobil.core.messenger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.core.messenger.MessengerRepository;
import de.syrozo.nuernbergmobil.core.messenger.MessengerRepositoryImpl;

public final class MessengerModule_ProvidesMessengerRepositoryFactory implements Factory<MessengerRepository> {
  private final MessengerModule module;

  private final Provider<MessengerRepositoryImpl> implProvider;

  public MessengerModule_ProvidesMessengerRepositoryFactory(MessengerModule module,
      Provider<MessengerRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MessengerRepository get() {
    // Goes through the static helper rather than calling the module directly, so the null check
    // below applies to every get().
    return providesMessengerRepository(module, implProvider.get());
  }

  public static MessengerModule_ProvidesMessengerRepositoryFactory create(MessengerModule module,
      javax.inject.Provider<MessengerRepositoryImpl> implProvider) {
    // javax.inject providers are wrapped here; the other overload stores its Dagger provider
    // unchanged.
    return new MessengerModule_ProvidesMessengerRepositoryFactory(module,
        Providers.asDaggerProvider(implProvider));
  }

  public static MessengerModule_ProvidesMessengerRepositoryFactory create(MessengerModule module,
      Provider<MessengerRepositoryImpl> implProvider) {
    return new MessengerModule_ProvidesMessengerRepositoryFactory(module, implProvider);
  }

  public static MessengerRepository providesMessengerRepository(MessengerModule instance,
      MessengerRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesMessengerRepository(impl));
  }
}
