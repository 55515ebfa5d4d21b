/*
 * Builds PTNovaRepositoryImpl instances for Dagger from a PTNovaApi provider and an AuthRepository
 * provider. Each get() call asks both providers for a value and constructs a new repository
 * through newInstance, which can also be called directly with ready dependencies.
 */
package de.syrozo.core.account.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.webservice.PTNovaApi;

public final class PTNovaRepositoryImpl_Factory implements Factory<PTNovaRepositoryImpl> {
  private final Provider<PTNovaApi> ptNovaApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PTNovaRepositoryImpl_Factory(Provider<PTNovaApi> ptNovaApiProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.ptNovaApiProvider = ptNovaApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PTNovaRepositoryImpl get() {
    return newInstance(ptNovaApiProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so the factory
   * stores only Dagger's own Provider type.
   */
  public static PTNovaRepositoryImpl_Factory create(
      javax.inject.Provider<PTNovaApi> ptNovaApiProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new PTNovaRepositoryImpl_Factory(Providers.asDaggerProvider(ptNovaApiProvider), Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static PTNovaRepositoryImpl_Factory create(Provider<PTNovaApi> ptNovaApiProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PTNovaRepositoryImpl_Factory(ptNovaApiProvider, authRepositoryProvider);
  }

  /**
   * Plain constructor call with no providers involved, usable when both dependencies are already
   * at hand.
   */
  public static PTNovaRepositoryImpl newInstance(PTNovaApi ptNovaApi,
      AuthRepository authRepository) {
    return new PTNovaRepositoryImpl(ptNovaApi, authRepository);
  }
}
