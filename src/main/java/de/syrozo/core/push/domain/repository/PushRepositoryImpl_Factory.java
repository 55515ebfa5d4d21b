/*
 * Constructs PushRepositoryImpl from an AuthRepository and a PushApi, each taken from its own
 * provider when get() runs. The static newInstance takes both objects directly and skips the
 * providers. The two create overloads differ only in whether they accept dagger.internal or
 * javax.inject providers.
 */
package de.syrozo.core.push.domain.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.push.domain.webservice.PushApi;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushRepositoryImpl_Factory implements Factory<PushRepositoryImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PushApi> apiProvider;

  public PushRepositoryImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PushApi> apiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushRepositoryImpl get() {
    // Java evaluates arguments left to right, so authRepositoryProvider.get() runs before
    // apiProvider.get(), and an exception from the first means the second is never asked.
    return newInstance(authRepositoryProvider.get(), apiProvider.get());
  }

  public static PushRepositoryImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<PushApi> apiProvider) {
    return new PushRepositoryImpl_Factory(authRepositoryProvider, apiProvider);
  }

  public static PushRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<PushApi> apiProvider) {
    return new PushRepositoryImpl_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static PushRepositoryImpl newInstance(AuthRepository authRepository, PushApi api) {
    return new PushRepositoryImpl(authRepository, api);
  }
}
