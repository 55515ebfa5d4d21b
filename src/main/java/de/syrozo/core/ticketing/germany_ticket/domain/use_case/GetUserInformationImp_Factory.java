/*
 * Supplies GetUserInformationImp objects through Dagger's Factory contract, holding a single
 * UserRepository provider. Either create overload yields the factory. get() then resolves the
 * repository and constructs the use case through newInstance.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.UserRepository;

@SuppressWarnings("ALL")
public final class GetUserInformationImp_Factory implements Factory<GetUserInformationImp> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInformationImp_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the repository afresh on each call and returns a new GetUserInformationImp every
   * time.
   */
  @Override
  public GetUserInformationImp get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * The javax.inject provider is adapted with Providers.asDaggerProvider before it reaches the
   * constructor.
   */
  public static GetUserInformationImp_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInformationImp_Factory(Providers.asDaggerProvider(userRepositoryProvider));
  }

  public static GetUserInformationImp_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInformationImp_Factory(userRepositoryProvider);
  }

  public static GetUserInformationImp newInstance(UserRepository userRepository) {
    return new GetUserInformationImp(userRepository);
  }
}
