/*
 * Builds MessengerRepositoryImpl objects for Dagger from a Context and an AuthRepository held
 * behind two providers. Dagger calls get(), which reads both providers on that call and passes
 * their values to newInstance, so every get() constructs a new repository. The two create
 * overloads differ only in the provider type they accept.
 */
package de.syrozo.nuernbergmobil.core.messenger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;

public final class MessengerRepositoryImpl_Factory implements Factory<MessengerRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MessengerRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MessengerRepositoryImpl get() {
    // The providers are read here rather than in the constructor, so the repository receives
    // whatever they return at the moment of this call.
    return newInstance(contextProvider.get(), authRepositoryProvider.get());
  }

  public static MessengerRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    // asDaggerProvider adapts javax.inject providers so that one constructor serves both create
    // overloads.
    return new MessengerRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static MessengerRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MessengerRepositoryImpl_Factory(contextProvider, authRepositoryProvider);
  }

  public static MessengerRepositoryImpl newInstance(Context context,
      AuthRepository authRepository) {
    return new MessengerRepositoryImpl(context, authRepository);
  }
}
