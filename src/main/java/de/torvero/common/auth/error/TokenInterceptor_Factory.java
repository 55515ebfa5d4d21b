/*
 * Builds TokenInterceptor objects for Dagger by handing an AuthRepository from a provider to the
 * interceptor's constructor. The create overloads pick the provider type, get resolves the
 * repository, and newInstance constructs the interceptor.
 */
package de.torvero.common.auth.error;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;

@SuppressWarnings("all")
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<AuthRepository> repositoryProvider;

  public TokenInterceptor_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The repository is fetched from the provider on every call, so each interceptor gets whatever
    // instance the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static TokenInterceptor_Factory create(
      javax.inject.Provider<AuthRepository> repositoryProvider) {
    // The javax.inject provider is wrapped into a Dagger provider so both create overloads fill
    // the same field type.
    return new TokenInterceptor_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static TokenInterceptor_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new TokenInterceptor_Factory(repositoryProvider);
  }

  public static TokenInterceptor newInstance(AuthRepository repository) {
    return new TokenInterceptor(repository);
  }
}
