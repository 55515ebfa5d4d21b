/*
 * Creates GetUserIdImpl instances for Dagger from a UserRepository provider. get() resolves the
 * provider and passes its value to newInstance, which invokes the constructor.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.UserRepository;

@SuppressWarnings("ALL")
public final class GetUserIdImpl_Factory implements Factory<GetUserIdImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserIdImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * No caching happens here, so two calls give two separate GetUserIdImpl objects.
   */
  @Override
  public GetUserIdImpl get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserIdImpl_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    return new GetUserIdImpl_Factory(Providers.asDaggerProvider(userRepositoryProvider));
  }

  /**
   * Takes a provider that already has the dagger type and stores it directly, with no wrapping.
   */
  public static GetUserIdImpl_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserIdImpl_Factory(userRepositoryProvider);
  }

  public static GetUserIdImpl newInstance(UserRepository userRepository) {
    return new GetUserIdImpl(userRepository);
  }
}
